/*
 * Screen states for plan results: Loading until the first fetch finishes, then Content with the
 * primary filter and the mapped adapter entries.
 */
package com.gartedor.fitness.ui.explore.results.plans.view

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.plan4.PlanPreviewDataModel as Plan
import app.explore.adapter.SectionAdapter

sealed class ResultsPlanState {
    data class Content(
        val filter: ExploreFilter,
        val plansList: List<SectionAdapter.Entry<Plan>>
    ) : ResultsPlanState()

    object Loading : ResultsPlanState()
}
