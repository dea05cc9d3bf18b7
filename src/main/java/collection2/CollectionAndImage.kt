/*
 * Same shape as CollectionAndContent: a CollectionEntity plus nullable assets looked up by imageId
 * and heroImageId, returned for id lists.
 */
package collection2

import asset.AssetEntity
import androidx.room.Embedded
import androidx.room.Relation

data class CollectionAndImage(
    @Embedded
    val collectionEntity: CollectionEntity,
    @Relation(
        parentColumn = "imageId",
        entityColumn = "assetId"
    )
    val imageAsset: AssetEntity?,
    @Relation(
        parentColumn = "heroImageId",
        entityColumn = "assetId"
    )
    val heroImageAsset: AssetEntity?,
)
