/*
 * Loads a rest_day row together with three related rows, each null when nothing matches: its image
 * asset, its hero image asset, and the video whose id equals heroVideoId.
 */
package app.data.restday

import androidx.room.Embedded
import androidx.room.Relation
import asset.AssetEntity
import app.followalong.hero.VideoEntity

data class RestDayAndContent(
    @Embedded val restDayEntity: RestDayEntity,
    @Relation(parentColumn = "imageId", entityColumn = "assetId")
    val imageAssetEntity: AssetEntity?,
    @Relation(parentColumn = "heroImageId", entityColumn = "assetId")
    val heroImageAssetEntity: AssetEntity?,
    @Relation(parentColumn = "heroVideoId", entityColumn = "id")
    val heroVideoEntity: VideoEntity?
)
