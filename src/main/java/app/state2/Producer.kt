/*
 * A single-method factory; each create call supplies a T.
 */
package app.state2

fun interface Producer<T> {
    fun create(): T
}
