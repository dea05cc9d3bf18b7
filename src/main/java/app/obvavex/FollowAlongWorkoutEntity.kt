/*
 * Holds one follow-along workout as stored locally, with its rounds kept as JSON text and its
 * images, videos, author, type and equipment referenced by id strings. It implements WorkoutInfo
 * partly by re-exposing its own fields under the interface's names, so a reader of WorkoutInfo
 * sees heroImageId as summary, imageId as category and workoutFormatIds as equipment. parseRounds
 * turns roundsData back into round objects when called.
 */
package app.obvavex

import com.google.gson.Gson
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import app.workout2.WorkoutInfo
import java.util.Date

/**
 * toFollowAlongWorkoutEntity fills roundsData with Gson output of the entry's rounds list, and
 * always gives each list field at least an empty list.
 */
data class FollowAlongWorkoutEntity(
    override val id: String,
    override val createdAt: Date?,
    override val updatedAt: Date?,
    override val name: String,
    val subtitle: String,
    val overview: String,
    val showNewUntilDate: Date?,
    override val level: String,
    override val duration: Int,
    val numberOfRounds: Int,
    val roundsData: String,
    val rawIntensity: String?,
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val introVideoId: String,
    val mainVideoId: String,
    val workoutTypeId: String?,
    override val authorId: String,
    val environment: String,
    val bodyArea: List<String>,
    val equipmentIds: List<String>,
    val equipmentFilterIds: List<String>,
    val exerciseImageIds: List<String>,
    val workoutFormatIds: List<String>
) : WorkoutInfo {

    override val summary: String
        get() = heroImageId

    override val startDate: Date?
        get() = showNewUntilDate

    override val tags: List<String>
        get() = equipmentFilterIds

    override val source: String
        get() = environment

    override val notes: String?
        get() = workoutTypeId

    override val category: String
        get() = imageId

    override val equipment: List<String>
        get() = workoutFormatIds

    override val description: String
        get() = overview

    override val muscleGroups: List<String>
        get() = bodyArea

    // Decodes the JSON held in roundsData; an empty list when it cannot be read.
    fun parseRounds() : List<FollowAlongWorkout.Round> {
        return try {
            // A JSON null makes fromJson return a null array, so toList throws and the catch
            // returns an empty list, just as it does for malformed text.
            Gson().fromJson<Array<FollowAlongWorkout.Round>>(roundsData, Array<FollowAlongWorkout.Round>::class.java).toList()
        } catch (exception: Exception) {
            emptyList()
        }
    }
}
