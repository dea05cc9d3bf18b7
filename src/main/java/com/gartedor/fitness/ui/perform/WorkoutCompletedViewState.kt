/*
 * Defines the workout-completed screen's view state; Idle is its only case.
 */
package com.gartedor.fitness.ui.perform

sealed class WorkoutCompletedViewState {
    object Idle : WorkoutCompletedViewState()
}
