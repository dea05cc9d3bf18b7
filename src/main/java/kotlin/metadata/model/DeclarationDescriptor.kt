/*
 * Element with a visibility and Boolean flags, including isAbstract and isFinal.
 */
package kotlin.metadata.model

import visibility.Visibility

interface DeclarationDescriptor : Element {
    val value: Boolean
    val visibility: Visibility

    val isAbstract: Boolean
    val isFinal: Boolean
}
