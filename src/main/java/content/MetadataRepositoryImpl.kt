/*
 * Answers metadata queries by calling the sync object and reducing its results to ids and content
 * type strings.
 */
package content

import sync.MetadataSync

class MetadataRepositoryImpl(private val metadataDao: MetadataSync) :
    MetadataRepository {
    override suspend fun getIdAndContentType(entryIds: List<String>): List<Content>? {
        // A null result from insertAll stays null; otherwise each returned item becomes one
        // Content in the same order.
        return metadataDao.insertAll(entryIds)?.map { Content(it.id, it.contentType) }
    }

    override suspend fun getContentType(entryId: String): String? {
        return metadataDao.updateContentType(entryId)?.contentType
    }

}
