/*
 * Pairs a content entry's id with its content type string.
 */
package content

data class Content(val id: String, val contentType: String)
