/*
 * Groups a workout with its image asset, hero image asset, hero video and workout type, each of
 * which may be null.
 */
package app.followalong.difficulty

import app.followalong.hero.VideoEntity
import app.followalong.workouttype.WorkoutTypeEntity
import asset.AssetEntity

data class WorkoutAndContentEntity (
    val workoutEntity: WorkoutEntity,
    val imageAssetEntity: AssetEntity?,
    val heroImageAssetEntity: AssetEntity?,
    val heroVideoEntity: VideoEntity?,
    val workoutTypeEntity: WorkoutTypeEntity?,
)
