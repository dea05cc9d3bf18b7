/*
 * Named element that also holds a non-null ClassDescriptorRef as id.
 */
package kotlin.metadata.model

import app.reflect.ClassDescriptorRef

interface ContainingDescriptor : Named {
    val id: ClassDescriptorRef
}
