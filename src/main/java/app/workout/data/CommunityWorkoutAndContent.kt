/*
 * Holds one community workout row together with its optional image, hero image, workout type, main
 * video and hero video; each related item is null when absent.
 */
package app.workout.data

import asset.AssetEntity
import app.followalong.hero.VideoEntity
import app.followalong.workouttype.WorkoutTypeEntity

data class CommunityWorkoutAndContent(
    val communityWorkoutEntity: CommunityWorkoutEntity,
    val imageAssetEntity: AssetEntity?,
    val heroImageAssetEntity: AssetEntity?,
    val workoutTypeEntity: WorkoutTypeEntity?,
    val mainVideoEntity: VideoEntity?,
    val heroVideoEntity: VideoEntity?
)
