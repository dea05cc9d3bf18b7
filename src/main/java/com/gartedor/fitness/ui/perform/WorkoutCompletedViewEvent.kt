/*
 * Defines the workout-completed screen's one-shot events; RequestReview is the only case.
 */
package com.gartedor.fitness.ui.perform

sealed class WorkoutCompletedViewEvent {
    object RequestReview : WorkoutCompletedViewEvent()
}
