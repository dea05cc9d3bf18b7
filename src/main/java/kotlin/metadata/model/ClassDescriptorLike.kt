/*
 * Element carrying an optional ClassId, a star-projected list and an optional KotlinType.
 */
package kotlin.metadata.model

import app.reflect.KotlinType
import names.ClassId

interface ClassDescriptorLike : Element {
    val createdAt: ClassId?
    val arguments: ArrayList<*>
    val status: KotlinType?
}
