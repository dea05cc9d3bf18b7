/*
 * A stored workout row that also serves as WorkoutInfo. Members whose names match are the
 * constructor fields themselves; the remaining WorkoutInfo members are getters that read other
 * stored fields, so the row keeps its own columns while WorkoutInfo readers see them under the
 * interface's names.
 */
package app.followalong.difficulty

import app.workout2.WorkoutInfo
import java.util.Date

data class WorkoutEntity(
    override val id: String,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val name: String,
    val overview: String,
    val showNewUntilDate: Date?,
    override val level: String,
    override val duration: Int,
    val warmupExercisesData: String?,
    val exercisesData: String,
    val cooldownExercisesData: String?,
    val rawIntensity: String?,
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val workoutTypeId: String?,
    override val authorId: String,
    val environment: String,
    val bodyArea: List<String>,
    val equipmentIds: List<String>,
    val equipmentFilterIds: List<String>,
    val exerciseIds: List<String>,
    val workoutFormatIds: List<String>,
): WorkoutInfo {
    /**
     * Each of these getters only returns another field, with nothing stored or converted, so
     * copy() with a new field value changes what WorkoutInfo readers get; for example, a new
     * overview becomes the new description.
     */
    override val category: String
        get() = imageId
    override val description: String
        get() = overview
    override val muscleGroups: List<String>
        get() = bodyArea
    override val source: String
        get() = environment
    override val startDate: Date?
        get() = showNewUntilDate
    override val equipment: List<String>
        get() = workoutFormatIds
    override val tags: List<String>
        get() = equipmentFilterIds
    override val notes: String?
        get() = workoutTypeId
    override val summary: String
        get() = heroImageId
}
