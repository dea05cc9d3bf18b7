/*
 * Runs with the plan goal the user picked. It first records a page-timing analytics event under
 * "By Goal" with the goal's title. Then it navigates to the plan results screen, filtered by the
 * goal's title and id.
 */
package explore

import androidx.navigation.fragment.NavHostFragment
import com.gartedor.fitness.ui.explore.ExplorePlansFragment
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.di.ActionViewExplorePlanResult
import explore.filter.domain.FilterType
import app.plan4.PlanGoalDataModel

class ExplorePlansGoalSelectedHandler(
    val fragment: ExplorePlansFragment,
) : ((PlanGoalDataModel) -> Unit) {
    override fun invoke(goal: PlanGoalDataModel) {
        fragment.viewModel.analytics.trackPageTiming("By Goal", goal.title)
        NavHostFragment.findNavController(fragment).navigate(ActionViewExplorePlanResult(
            ExploreFilter(goal.title, filterType = FilterType.GOAL, goalId = goal.id),
            ""
        ))
    }
}
