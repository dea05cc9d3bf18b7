/*
 * A single-method interface that returns a string each time it is invoked, so a lambda can
 * implement it.
 */
package app.provider

fun interface StringProvider {
    operator fun invoke(): String
}
