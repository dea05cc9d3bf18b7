/*
 * Pairs a rest_day row with the asset whose assetId matches its imageId, or null when no asset
 * matches.
 */
package app.data.restday

import androidx.room.Embedded
import androidx.room.Relation
import asset.AssetEntity

data class RestDayAndAssets(
    @Embedded val restDayEntity: RestDayEntity,
    @Relation(
        parentColumn = "imageId",
        entityColumn = "assetId"
    )
    val assetEntity: AssetEntity?
)
