/*
 * Turns an Iterable into a no-argument function that returns a new iterator on each call.
 */
package app.followalong.model

private class IteratorFactory<out T>(private val iterable: Iterable<T>) : Function0<Iterator<T>> {
    override fun invoke(): Iterator<T> = iterable.iterator()
}
