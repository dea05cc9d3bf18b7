package com.gartedor.fitness.ui.explore.results.workouts.view

import app.lambda.SortItemModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

/**
 * One-off actions for the view, delivered through viewEvents rather than kept in state.
 */
sealed class DradaToEvent {
    object Dismissed : DradaToEvent()
    data class OnFilterRequested(val primaryFilter: ExploreFilter) : DradaToEvent()
    data class OnSortRequested(val sortOptions: List<SortItemModel>) : DradaToEvent()
}
