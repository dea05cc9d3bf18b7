/*
 * Pairs one community workout row with its optional image asset and workout type.
 */
package app.workout.data

import asset.AssetEntity
import app.followalong.workouttype.WorkoutTypeEntity

data class CommunityWorkoutAndImage(
    val communityWorkoutEntity: CommunityWorkoutEntity,
    val assetEntity: AssetEntity?,
    val workoutTypeEntity: WorkoutTypeEntity?
)
