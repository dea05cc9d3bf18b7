/*
 * Picks elements in the order of ids by their computed key and skips ids with no match.
 */
package ui.helpers

fun <T> List<T>.filterByIds(ids: List<String>, condition: (T) -> String): ArrayList<T> {
    val map = associateBy(condition)
    return ids.mapNotNullTo(ArrayList()) { map[it] }
}
