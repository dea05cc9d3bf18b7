/*
 * Models the results screen as either a loading placeholder or content that holds a title and the
 * workout entries to list.
 */
package com.gartedor.fitness.ui.explore.results.workouts.view

import app.explore.adapter.SectionAdapter
import app.plan4.WorkoutOverviewDataModel

sealed class ResultsWorkoutState {
    object LoadingState : ResultsWorkoutState()
    data class Content(
        val title: String,
        val workoutsList: List<SectionAdapter.Entry<WorkoutOverviewDataModel>>
    ) : ResultsWorkoutState()
}
