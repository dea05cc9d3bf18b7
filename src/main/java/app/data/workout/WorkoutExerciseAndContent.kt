package app.data.workout

import asset.AssetEntity
import app.followalong.hero.VideoEntity

/**
 * Joins a workout exercise with its optional image asset, motion video and explanation video, each
 * held separately for the female and male variants.
 */
data class WorkoutExerciseAndContent(
    val workoutExerciseEntity: WorkoutExerciseEntity,
    val femaleImageAssetEntity: AssetEntity?,
    val femaleMotionVideoEntity: VideoEntity?,
    val femaleExplanationVideoEntity: VideoEntity?,
    val maleImageAssetEntity: AssetEntity?,
    val maleMotionVideoEntity: VideoEntity?,
    val maleExplanationVideoEntity: VideoEntity?
)
