/*
 * Screen states for a workout preview: nothing yet, loading, or a loaded workout with its bookmark
 * flag and the user's preferred gender.
 */
package com.gartedor.fitness.ui.athlete.day

import app.contentsync.Workout2
import app.goal.Gender

sealed class WorkoutPreviewViewState {
    object Initial : WorkoutPreviewViewState()
    object Loading : WorkoutPreviewViewState()
    data class Content<T : Workout2>(
        val workout: T,
        val isBookmarked: Boolean,
        val preferedUserGender: Gender,
    ) : WorkoutPreviewViewState()
}
