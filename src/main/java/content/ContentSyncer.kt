package content

/**
 * Turns the asset addresses of the loyalty content into full URLs: a protocol-relative address
 * ("//host/path") gets https.
 */
object ContentSyncer {
    fun resolveUrl(url: String): String = if (url.startsWith("//")) "https:$url" else url
}
