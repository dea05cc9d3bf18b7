/*
 * Descriptor with arguments, a nullable classifier, two String texts and isSealed.
 */
package kotlin.metadata.model

interface TypeDescriptor : Descriptor {
    val arguments: ArrayList<*>
    val classifier: Classifier?
    val exercises: String
    val typeText: String

    val isSealed: Boolean
}
