/*
 * Holds one workout exercise as plain values, with its images, videos and equipment kept as
 * referenced ids rather than as loaded objects.
 */
package app.data.workout

import java.util.Date

data class WorkoutExerciseEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val transcript: String,
    val rawExerciseType: String,
    val rawGarneBex: String?,
    val femaleImageId: String,
    val femaleMotionVideoId: String,
    val femaleExplanationVideoId: String?,
    val maleImageId: String,
    val maleMotionVideoId: String,
    val maleExplanationVideoId: String?,
    val equipmentId: String?,
    val bodyAreas: List<String>,
)
