/*
 * Reports a tap on a plan result. It suspends to fetch the author's name without switching
 * dispatcher, then sends an add-to-cart event with the filter's type label and name, the plan
 * name, the author and the list position.
 */
package resultsplans

import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanViewModel
import explore.filter.domain.ExploreFilterHelper
import app.plan4.PlanPreviewDataModel

class TrackPlanResultClicked(
    val model: ResultsPlanViewModel,
    val clickEvent: PlanPreviewDataModel,
    val position: Int,
) {
    suspend fun track() {
        val trainingPlanAuthor = model.useCase.getAuthorName(clickEvent.authorId)
        model.analyticsProvider.trackAddToCart(
            ExploreFilterHelper.filterTypeLabel(model.primaryFilter.filterType),
            model.primaryFilter.name,
            clickEvent.name,
            trainingPlanAuthor,
            position,
        )
    }
}
