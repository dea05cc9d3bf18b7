/*
 * Holds a titled list of exercise explanations plus analytics metadata, passed around as a
 * Serializable. The two search methods step away from a given index to the nearest exercise that
 * has media, so callers can skip entries without media.
 */
package com.gartedor.fitness.ui.explanation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExplanationPlaylist (
    val title: String,
    val showFullVideos: Boolean,
    val exercises: List<ExerciseExplanation>,
    val analytics: AnalyticsMeta
) : Serializable {

    /**
     * Scans from after + 1 to the end and returns the first entry with media, or null; with media
     * at indices 0 and 2, nextPlayable(0) returns index 2 and nextPlayable(2) returns null.
     */
    fun nextPlayable(after: Int): ExerciseExplanation? {
        for (i in after + 1 until exercises.size) {
            if (exercises[i].media != null) {
                return exercises[i]
            }
        }
        return null
    }

    /**
     * Scans downward from before - 1 to 0, so before = 0 yields null; before must not exceed the
     * list size, or the first index read is out of range.
     */
    fun prePlayable(before: Int): ExerciseExplanation? {
        for (i in before - 1 downTo 0) {
            if (exercises[i].media != null) {
                return exercises[i]
            }
        }
        return null
    }

    @Keep
    data class AnalyticsMeta(
        val screen: String,
        val planId: String,
        val planName: String,
        var authorName: String? = null,
        var workoutName: String? = null,
        val showingCustomExercise: Boolean,
        val workoutId: String = "",
        var workoutType: String? = null,
        val totalExerciseCount: Int? = null,
        val contentCardPosition: Int? = null
    ) : Serializable {
        /** The fields under the names the preview screens use: the event name is the screen, the day the workout. */
        constructor(
            analyticEventName: String,
            analyticPlanId: String,
            analyticPlanName: String,
            analyticAuthorName: String?,
            analyticDayName: String?,
            analyticFree: Boolean,
            analyticDayId: String,
            analyticWorkoutTypeName: String?,
        ) : this(
            screen = analyticEventName,
            planId = analyticPlanId,
            planName = analyticPlanName,
            authorName = analyticAuthorName,
            workoutName = analyticDayName,
            showingCustomExercise = analyticFree,
            workoutId = analyticDayId,
            workoutType = analyticWorkoutTypeName,
        )

        /**
         * Fills the plan, author and workout names with empty strings rather than null, leaves
         * workoutId at its empty default and leaves the count and card position null.
         */
        constructor(
            screen: String,
            showingCustomExercise: Boolean
        ) : this(
            screen = screen,
            planId = "",
            planName = "",
            authorName = "",
            workoutName = "",
            showingCustomExercise = showingCustomExercise
        )
    }
}
