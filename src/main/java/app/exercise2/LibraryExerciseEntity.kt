/*
 * Holds one library exercise: string ids link it to its image, video and equipment rows. Type and
 * garneBex are kept as the strings read from the source.
 */
package app.exercise2

import java.util.Date

data class LibraryExerciseEntity(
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

    val bodyAreas: List<String>
)
