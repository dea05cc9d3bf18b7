/*
 * Looks up resource strings by id, optionally with one format argument or a plural quantity.
 */
package app.resources

interface StringProvider {
  fun getString(id: Int): String
  fun getString(id: Int, arg: String): String
  fun getString(id: Int, arg: Int): String
  fun getQuantityString(id: Int, quantity: Int, formatArg: Int): String
}
