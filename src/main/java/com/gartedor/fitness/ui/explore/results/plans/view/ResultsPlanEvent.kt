/*
 * One-shot events the plan results view model sends to its fragment: dismiss the filter button, or
 * open the sort or filter sheet.
 */
package com.gartedor.fitness.ui.explore.results.plans.view

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.lambda.SortItemModel

sealed class ResultsPlanEvent {
    object Dismissed : ResultsPlanEvent()
    data class OnSortRequested(val sortOptions: List<SortItemModel>) : ResultsPlanEvent()
    data class OnFilterRequested(val primaryFilter: ExploreFilter) : ResultsPlanEvent()
}
