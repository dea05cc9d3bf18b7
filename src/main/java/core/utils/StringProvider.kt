/*
 * Looks up strings by resource id and plural quantity, so callers need no Context.
 */
package core.utils

interface StringProvider {
    fun getString(resId: Int): String
    fun getQuantityString(quantity: Int, formatArg: Int): String
}
