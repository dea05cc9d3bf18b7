/*
 * Groups one tagged item with its optional image asset and metadata.
 */
package app.tagging

import asset.AssetEntity
import sync.MetaDataEntity

data class TaggedItemAndImage(
    val taggedItem: TaggedItemEntity,
    val imageAssetEntity: AssetEntity?,
    val metaData: MetaDataEntity?
)
