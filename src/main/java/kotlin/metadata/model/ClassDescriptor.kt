/*
 * Class-level metadata that combines the classifier, declaration and type-parameter roles:
 * ConstructorDescriptor values sit in arguments, FunctionDescriptor values in data, and
 * TypeDescriptor values in supertypes.
 */
package kotlin.metadata.model

import app.reflect.KotlinType
import names.FqName
import names.Name

interface ClassDescriptor :
    Classifier, DeclarationDescriptor, TypeParameterContainer {
    val arguments: Collection<ConstructorDescriptor>
    val createdAt: FqName?
    val data: Collection<FunctionDescriptor>
    /**
     * Star-projected, so elements read back as Any? and none can be added.
     */
    val id: ArrayList<*>
    val isActive: Boolean
    val isCompleted: Boolean
    val isData: Boolean
    val isDraft: Boolean
    val isFun: Boolean

    val sortByTimestamp_ArrowExtension: Collection<TypeDescriptor>
    val onCreate: Collection<ValueParameter>
    val status: KotlinType?
    val supertypes: Collection<TypeDescriptor>
    val type: Collection<Name>
}
