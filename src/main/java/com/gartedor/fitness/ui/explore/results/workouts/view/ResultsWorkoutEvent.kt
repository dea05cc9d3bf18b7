/*
 * Defines a closed set of three events: a dismissal, a filter request carrying the primary
 * ExploreFilter, and a sort request carrying sort options.
 */
package com.gartedor.fitness.ui.explore.results.workouts.view

import app.lambda.SortItemModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

sealed class ResultsWorkoutEvent {
    object Dismissed : ResultsWorkoutEvent()
    data class OnFilterRequested(val primaryFilter: ExploreFilter) : ResultsWorkoutEvent()
    data class OnSortRequested(val sortOptions: List<SortItemModel>) : ResultsWorkoutEvent()
}
