/*
 * Room relation result pairing a CollectionEntity with the AssetEntity rows whose assetId equals
 * its imageId and heroImageId; either is null without a match.
 */
package collection2

import asset.AssetEntity
import androidx.room.Embedded
import androidx.room.Relation

data class CollectionAndContent(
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
