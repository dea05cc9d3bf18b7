/*
 * Loads tagged items by id through the tagged item syncer and flattens each joined result into a
 * TaggedItemDataModel.
 */
package contentful.sync.taggeditem

import app.plan4.TaggedItemDataModel
import app.tagging.TaggedItemSyncer

class TaggedItemDataRepositoryImpl(
    private val taggedItemDao: TaggedItemSyncer,
) : TaggedItemDataRepository {
    override suspend fun getTaggedItems(ids: List<String>): List<TaggedItemDataModel>? {
        // An empty id list returns null without running a query, the same as when no item is
        // found.
        if (ids.isEmpty()) return null
        val items = taggedItemDao.fetchImageAssets(ids.toMutableList())
        if (items.isEmpty()) return null
        // The content type of the tagged entry comes from the metadata of the item it points to.
        return items.map {
            // imageOverride and contentType stay null when the joined asset or metadata row is
            // missing; every other field comes from the tagged item itself.
            TaggedItemDataModel(
                id = it.taggedItem.id,
                createdAt = it.taggedItem.createdAt,
                updatedAt = it.taggedItem.updatedAt,
                tag = it.taggedItem.tag,
                itemId = it.taggedItem.item,
                imageOverride = it.imageAssetEntity?.url,
                titleOverride = it.taggedItem.titleOverride,
                contentType = it.metaData?.contentType,
            )
        }
    }
}
