/*
 * Looks up content types for entry ids, suspending; both lookups may return null.
 */
package content

interface MetadataRepository {
    suspend fun getIdAndContentType(entryIds: List<String>): List<Content>?
    suspend fun getContentType(entryId: String): String?
}
