package contentful.sync.taggeditem

import app.plan4.TaggedItemDataModel
import app.tagging.TaggedItemSyncer

class TaggedItemDataRepositoryImpl(
    private val taggedItemDao: TaggedItemSyncer,
) : TaggedItemDataRepository {

    /**
     * The image override becomes its asset's url; without a metadata row the content type is null.
     */
    override suspend fun getTaggedItems(ids: List<String>): List<TaggedItemDataModel> =
        taggedItemDao.fetchImageAssets(ids).map { taggedItemAndImage ->
            taggedItemAndImage.taggedItem.run {
                TaggedItemDataModel(
                    id = id,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    tag = tag,
                    itemId = item,
                    imageOverride = taggedItemAndImage.imageAssetEntity?.url,
                    titleOverride = titleOverride,
                    contentType = taggedItemAndImage.metaData?.contentType,
                )
            }
        }
}
