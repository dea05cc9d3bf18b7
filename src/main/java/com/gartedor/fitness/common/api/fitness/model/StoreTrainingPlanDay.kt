/*
 * Training plan day read from store JSON through Moshi, serving as both a WorkoutDay and
 * NewContent. The warm-up, main and cool-down lists of StoreExerciseGroup are exposed unchanged as
 * ExerciseGroup lists. Author name and new-content status are derived on each read, not stored.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import contentsync.NewContent
import schedule.TimeOfDay
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.net.Uri
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import com.gartedor.fitness.common.model.ExerciseGroup
import com.gartedor.fitness.common.model.WorkoutDay
import java.net.URL
import java.util.Date

/**
 * Moshi's generated adapter applies these constructor defaults when a key is missing, so only the
 * six parameters without defaults are required in the payload.
 */
@JsonClass(generateAdapter = true)
data class StoreTrainingPlanDay(
    @Json(name = "id")
    override val id: String,
    @Json(name = "name")
    override val name: String,
    @Json(name = "thumbnailImage")
    override val imageUrl: URL,
    @Json(name = "video")
    override val heroVideoUrl: Uri?,
    @Json(name = "image")
    override val heroImageUrl: URL,
    @Json(name = "exercises")
    val exercises: List<StoreExerciseGroup>,
    @Json(name = "newUntilDate")
    override val newUntil: Date? = null,
    override val level: WorkoutLevel = WorkoutLevel.Intermediate,
    override val workoutType: WorkoutStyle? = null,
    override val durationInMinutes: Int? = null,
    override val equipment: List<Equipment> = listOf(),
    override val author: AuthorImageDataModel? = null,
    override val description: String = "",
    var timeOfDay: TimeOfDay? = null,
    var dayIndex: Int? = null,
    var tagLine: String? = null,
    val warmUp: List<StoreExerciseGroup> = emptyList(),
    val coolDown: List<StoreExerciseGroup> = emptyList()
) : WorkoutDay, NewContent {
    /**
     * The same list instance is returned, with no copy; this compiles because StoreExerciseGroup
     * is an ExerciseGroup and List is covariant.
     */
    override val coolDownExerciseGroups: List<ExerciseGroup>
        get() = coolDown

    override val warmUpExerciseGroups: List<ExerciseGroup>
        get() = warmUp

    override val exerciseGroups: List<ExerciseGroup>
        get() = exercises

    /**
     * Yields an empty string when there is no author or the author's name is null.
     */
    override val authorName: String
        get() = author?.name.orEmpty()

    /**
     * Explicitly picks NewContent's inherited implementation.
     */
    override val isNew: Boolean
        get() = super<NewContent>.isNew

    // Total number of steps across all exercise groups.
    val numberOfExercises: Int
        get() = exercises.sumOf { it.steps.size }
}
