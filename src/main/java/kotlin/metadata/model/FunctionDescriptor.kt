/*
 * Callable with type parameters whose value parameters form an ordered list.
 */
package kotlin.metadata.model

interface FunctionDescriptor : CallableDescriptor, TypeParameterContainer {
    val valueParameters: List<ValueParameterDescriptor>
}
