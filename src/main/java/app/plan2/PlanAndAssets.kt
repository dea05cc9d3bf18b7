/*
 * Bundles a plan with its optional card image, hero image and hero video.
 */
package app.plan2

import asset.AssetEntity
import app.followalong.hero.VideoEntity

data class PlanAndAssets(
    val planEntity: PlanEntity,
    val imageEntity: AssetEntity?,
    val heroImageEntity: AssetEntity?,
    val heroVideoEntity: VideoEntity?
)
