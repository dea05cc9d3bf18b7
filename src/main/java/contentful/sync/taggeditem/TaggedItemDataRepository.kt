package contentful.sync.taggeditem

import app.plan4.TaggedItemDataModel

interface TaggedItemDataRepository {
    /**
     * The tagged items with these ids, each with its item's content type.
     */
    suspend fun getTaggedItems(ids: List<String>): List<TaggedItemDataModel>?
}
