/*
 * Callable with a Descriptor type and a Boolean isAfter flag.
 */
package kotlin.metadata.model

interface ValueParameter : CallableDescriptor {
    val type: Descriptor
    val isAfter: Boolean
}
