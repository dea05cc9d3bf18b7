/*
 * Applies a double-buffered batch of teaser changes: by default the primary buffer is passed to
 * deletion, then the secondary to insertion, with storage left to subclasses.
 */
package app.teaser.db

import app.contentsync.DoubleBuffer

abstract class TeaserSyncer {
    open suspend fun process(buffer: DoubleBuffer<TeaserEntity>) {
        saveTeasers(buffer)
    }

    abstract suspend fun deleteItems(items: ArrayList<String>)
    abstract suspend fun insertItems(items: ArrayList<TeaserEntity>)
    abstract suspend fun fetchAssets(ids: List<String>)

    /** The teasers with the given ids, each with its image assets. */
    abstract suspend fun getTeasers(ids: List<String>): List<TeaserAndImage>

    /**
     * Does nothing when both buffers are empty; subclasses may override process to add steps.
     */
    suspend fun sync(buffer: DoubleBuffer<TeaserEntity>) {
        if (!buffer.primary.isEmpty() || !buffer.secondary.isEmpty()) {
            process(buffer)
        }
    }

    private suspend fun saveTeasers(buffer: DoubleBuffer<TeaserEntity>) {
        this.deleteItems(buffer.primary)

        this.insertItems(buffer.secondary)
    }
}
