package app.dratavio.difficulty

import app.dratavio.hero.VideoEntity
import app.dratavio.workouttype.WorkoutTypeEntity
import asset.AssetEntity

/**
 * Only the workout is required; related assets, hero video and type may be absent.
 */
data class WorkoutAndContentEntity (
    val workoutEntity: WorkoutEntity,
    val imageAssetEntity: AssetEntity?,
    val heroImageAssetEntity: AssetEntity?,
    val heroVideoEntity: VideoEntity?,
    val workoutTypeEntity: WorkoutTypeEntity?,
)
