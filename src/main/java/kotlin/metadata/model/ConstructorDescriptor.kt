/*
 * Callable with type parameters, a TypeList, ValueParameterDescriptor items and an isExpired flag.
 */
package kotlin.metadata.model

import app.reflect.TypeList

interface ConstructorDescriptor : CallableDescriptor, TypeParameterContainer {
    val availableSections: TypeList
    val items: List<ValueParameterDescriptor>
    val isExpired: Boolean
}
