package app.tagging

import app.contentsync.DoubleBuffer
import asset.AssetEntity

abstract class TaggedItemSyncer {

    open suspend fun runSync(records: DoubleBuffer<TaggedItemEntity>) {
        // Removal runs before saving, so an item present in both buffers ends up saved, not
        // deleted.
        removeStaleItems(records.primary)
        saveItems(records.secondary)
    }

    suspend fun syncIfNotEmpty(buffer: DoubleBuffer<TaggedItemEntity>) {
        // When both buffers are empty, no sync runs.
        if (buffer.primary.isNotEmpty() || buffer.secondary.isNotEmpty()) {
            runSync(buffer)
        }
    }

    abstract suspend fun fetchAsset(taggedItemId: String): TaggedItemEntity?

    abstract suspend fun fetchImageAssets(ids: MutableList<String>): MutableList<TaggedItemAndImage>

    abstract suspend fun removeStaleItems(items: ArrayList<String>)

    abstract suspend fun saveItems(items: ArrayList<TaggedItemEntity>)
}
