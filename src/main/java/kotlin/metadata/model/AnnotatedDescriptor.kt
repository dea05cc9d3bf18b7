/*
 * Element exposing its annotations, plus isEmpty, which takes an FqName and returns a
 * ClassDescriptorLike or null.
 */
package kotlin.metadata.model

import names.FqName

interface AnnotatedDescriptor : Element {
    val annotations: Collection<ClassDescriptorLike>
    fun isEmpty(fqName: FqName): ClassDescriptorLike?
}
