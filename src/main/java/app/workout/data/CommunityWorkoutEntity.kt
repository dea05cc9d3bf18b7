/*
 * Holds one stored community workout record and presents it as WorkoutInfo; id, dates, name,
 * duration, level and authorId implement the interface directly, while the remaining interface
 * members are getters over differently named constructor fields.
 */
package app.workout.data

import app.workout2.WorkoutInfo
import java.util.Date

/**
 * Being a data class, equality, hashCode and copy cover only the constructor fields; the getter
 * overrides store nothing of their own.
 */
data class CommunityWorkoutEntity(
    override val id: String,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val name: String,
    val authorName: String,
    val overview: String,
    val showNewUntilDate: Date?,
    override val duration: Int,
    override val level: String,
    override val authorId: String?,
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val mainVideoId: String,
    val workoutTypeId: String?,
    val environment: String,
    val bodyArea: List<String>,
    val equipmentIds: List<String>,
    val equipmentFilterIds: List<String>,
    val links: List<String>,
    val workoutFormatIds: List<String>
) : WorkoutInfo {
    /**
     * WorkoutInfo members come from fields with other names: summary from heroImageId, startDate
     * from showNewUntilDate, tags from equipmentFilterIds, source from environment, category from
     * imageId, and muscleGroups from bodyArea.
     */
    override val summary: String
        get() = heroImageId
    override val startDate: Date?
        get() = showNewUntilDate
    override val tags: List<String>
        get() = equipmentFilterIds
    override val source: String
        get() = environment
    override val category: String
        get() = imageId
    /**
     * notes comes from workoutTypeId, so it is null whenever no workout type id is stored.
     */
    override val notes: String?
        get() = workoutTypeId
    /**
     * equipment yields the raw equipment ids, not resolved equipment details.
     */
    override val equipment: List<String>
        get() = equipmentIds
    /**
     * description is the overview text.
     */
    override val description: String
        get() = overview
    override val muscleGroups: List<String>
        get() = bodyArea
}
