package com.gartedor.fitness.ui.explore.results.workouts.view

import app.explore.adapter.SectionAdapter
import app.plan4.WorkoutOverviewDataModel

/**
 * Starts as LoadingState until the first workout query produces Content.
 */
sealed class DradaToState {
    object LoadingState : DradaToState()
    data class Content(
        val title: String,
        val workoutsList: List<SectionAdapter.Entry<WorkoutOverviewDataModel>>
    ) : DradaToState()
}
