/*
 * Functional interface for a lambda that produces a String on demand.
 */
package util.function

fun interface StringSupplier {
    fun invoke(): String
}
