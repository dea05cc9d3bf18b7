/*
 * Callable whose type is a Descriptor, alongside the KotlinType text it inherits.
 */
package kotlin.metadata.model

interface PropertyLike : CallableDescriptor {
    val type: Descriptor
}
