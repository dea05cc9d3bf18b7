package app.reflect

import java.lang.reflect.Type

/** Base of the types read by reflection. */
abstract class TypeList {
    abstract fun getReflectType(): Type
}
