package app.workout2

import java.util.Date

/**
 * The information about the workout.
 *
 */
interface WorkoutInfo {

    /**
     * The unique identifier.
     */
    val id: String

    /**
     * The duration of the workout.
     */
    val duration: Int

    /**
     * Details about the level.
     */
    val level: String

    /**
     * Which category this workout belongs to.
     */
    val category: String

    /**
     * Workout name.
     */
    val name: String

    /**
     * All the tags associated with the workout.
     */
    val tags: List<String>

    /**
     * The notes.
     */
    val notes: String?

    /**
     * Which equipment this workout requires.
     */
    val equipment: List<String>

    /**
     * The muscle groups that this workout targets.
     */
    val muscleGroups: List<String>

    /**
     * The workout description.
     */
    val description: String

    /**
     * The creation date.
     */
    val createdAt: Date?

    /**
     * The update date.
     */
    val updatedAt: Date?

    /**
     * The date that the workout starts.
     */
    val startDate: Date?

    /**
     * The workout source.
     */
    val source: String

    /**
     * The summary of the workout.
     */
    val summary: String

    /**
     * The author of the workout.
     */
    val authorId: String?
}
