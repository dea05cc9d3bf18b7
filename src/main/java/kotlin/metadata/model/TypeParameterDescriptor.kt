/*
 * Classifier that adds a collection of TypeDescriptor upper bounds.
 */
package kotlin.metadata.model

interface TypeParameterDescriptor : Classifier {
    val upperBounds: Collection<TypeDescriptor>
}
