package app.reflect

import names.ClassId

/** A reference to a class descriptor by its id. */
data class ClassDescriptorRef(val classId: ClassId)
