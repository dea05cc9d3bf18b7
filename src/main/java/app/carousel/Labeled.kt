/*
 * Declares one contract for objects that can supply a text label.
 */
package app.carousel

interface Labeled {
    fun getLabel(): String
}
