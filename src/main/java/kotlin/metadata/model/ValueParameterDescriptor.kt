/*
 * Annotated element with a nullable name, a Descriptor type and an isNotNull flag.
 */
package kotlin.metadata.model

import names.Name

interface ValueParameterDescriptor : AnnotatedDescriptor {
    val name: Name?
    val type: Descriptor
    val isNotNull: Boolean
}
