/*
 * Element whose typeParameters sit in a star-projected ArrayList, so they read back as Any?.
 */
package kotlin.metadata.model

interface TypeParameterContainer : Element {
    val typeParameters: ArrayList<*>
}
