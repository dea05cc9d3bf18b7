/*
 * Descriptor that exposes a non-null TypeList through its type property.
 */
package kotlin.metadata.model

import app.reflect.TypeList

interface PackageLike : Descriptor {
    val type: TypeList
}
