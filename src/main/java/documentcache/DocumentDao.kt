/*
 * Room DAO for cached documents; sync applies a batch of removals and additions as one step.
 */
package documentcache

import app.contentsync.DoubleBuffer

/**
 * Room access to the Document table (versioned documents); DocumentDao_Impl supplies the queries.
 */
abstract class DocumentDao {
    abstract suspend fun delete(ids: ArrayList<String>)

    abstract suspend fun getBySlug(slug: String): DocumentEntity?

    abstract suspend fun insert(documents: ArrayList<DocumentEntity>)

    /**
     * Runs inside one transaction in DocumentDao_Impl.
     */
    open suspend fun runInTransaction(doubleBuffer: DoubleBuffer<DocumentEntity>) =
        syncDocuments(this, doubleBuffer)

    suspend fun sync(doubleBuffer: DoubleBuffer<DocumentEntity>) {
        // Skips the transaction entirely when there is nothing to delete or insert.
        if (doubleBuffer.primary.isEmpty() && doubleBuffer.secondary.isEmpty()) return
        runInTransaction(doubleBuffer)
    }

    companion object {
        @JvmStatic
        suspend fun syncDocuments(dao: DocumentDao, doubleBuffer: DoubleBuffer<DocumentEntity>) {
            // Deletes the primary ids before inserting the secondary rows, so a document listed in
            // both ends up as its new row.
            dao.delete(doubleBuffer.primary)
            dao.insert(doubleBuffer.secondary)
        }
    }
}
