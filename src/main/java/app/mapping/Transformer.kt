/*
 * Declares one suspending operation that produces a result of any type, possibly null.
 */
package app.mapping

interface Transformer {
    suspend fun transform(): Any?
}
