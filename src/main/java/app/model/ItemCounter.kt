/*
 * Abstraction that returns how many items exist, as an Int.
 */
package app.model

interface ItemCounter {
    fun count(): Int
}
