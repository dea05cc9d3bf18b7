package contentful.sync.taggeditem

import app.plan4.TaggedItemDataModel

interface TaggedItemDataRepository {
    /**
     * The tagged items among ids; null when none of the ids is a tagged item.
     */
    suspend fun getTaggedItems(ids: List<String>): List<TaggedItemDataModel>?
}
