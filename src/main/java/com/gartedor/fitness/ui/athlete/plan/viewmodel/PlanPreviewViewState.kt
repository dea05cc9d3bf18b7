/*
 * The states of the plan preview screen: Loading until the plan and bookmark flows first combine,
 * Empty when no plan is found, otherwise Content with the plan and its bookmark flag.
 */
package com.gartedor.fitness.ui.athlete.plan.viewmodel

import planpreview.PlanPreviewDomainModel

sealed class PlanPreviewViewState {
    object Loading : PlanPreviewViewState()
    object Empty : PlanPreviewViewState()
    data class Content(
        val plan: PlanPreviewDomainModel,
        val isBookmarked: Boolean
    ) : PlanPreviewViewState() {
        /** isBookmarked under the name the state observer reads. */
        val bookmarked: Boolean get() = isBookmarked
    }
}
