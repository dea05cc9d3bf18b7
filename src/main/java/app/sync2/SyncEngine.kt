/*
 * Base for stores of sectioned pages, where subclasses supply upsert, delete, prepare and
 * findPage, and sync applies a DoubleBuffer through delete and upsert.
 */
package app.sync2

import app.contentsync.DoubleBuffer
import collectionrail.SectionEntry

abstract class SyncEngine {

    abstract suspend fun upsert(items: ArrayList<SectionedPageEntity>)
    abstract suspend fun delete(items: ArrayList<String>)

    abstract suspend fun prepare(ids: List<String>): List<SectionEntry>
    abstract fun findPage(id: String): SectionedPageEntity?
    open suspend fun sync(items: DoubleBuffer<SectionedPageEntity>) {
        // Deletes the ids of the primary buffer first, then upserts the secondary one.
        delete(items.primary)
        upsert(items.secondary)
    }

    suspend fun syncIfNeeded(items: DoubleBuffer<SectionedPageEntity>) {
        // When both buffers are empty, sync and any subclass override of it are skipped.
        if (items.primary.isNotEmpty() || items.secondary.isNotEmpty()) {
            sync(items)
        }
    }
}
