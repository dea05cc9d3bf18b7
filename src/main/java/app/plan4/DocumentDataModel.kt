/*
 * Holds an HTML document identified by slug and version number.
 */
package app.plan4

data class DocumentDataModel(
    val slug: String,
    val version: Int,
    val html: String
)
