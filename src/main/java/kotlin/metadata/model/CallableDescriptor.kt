/*
 * Merges the annotated, declaration and named contracts and adds a KotlinType through text.
 */
package kotlin.metadata.model

import app.reflect.KotlinType

interface CallableDescriptor :
    AnnotatedDescriptor, DeclarationDescriptor, NamedDescriptor {
    val text: KotlinType
}
