/*
 * Concatenates the items in order, escaping all but the last through StringFormatter.escape with
 * ","; an empty list gives "".
 */
package app.identity

import app.util.StringFormatter

fun List<String>.escapeAndJoin(): String {
    var data = ""
    forEachIndexed { index, item ->
        data += if (index == size - 1) {
            item
        } else {
            StringFormatter.escape(item, ",")
        }
    }
    return data
}
