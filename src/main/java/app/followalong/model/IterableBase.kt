/*
 * Exposes any Iterable as a Sequence by delegating to its iterator.
 */
package app.followalong.model

class IterableWrapper<out T>(private val iterable: Iterable<T>): Sequence<T> {
    /**
     * Each call asks the iterable for a new iterator, so the sequence can be iterated again if the
     * iterable allows it.
     */
    override fun iterator(): Iterator<T> {
        return iterable.iterator()
    }
}
