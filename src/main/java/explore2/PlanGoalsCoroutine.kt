/*
 * Loads plan goals through the view model's use case and hands them to mutablePlans with
 * postValue, not with a direct assignment.
 */
package explore2

import com.gartedor.fitness.ui.explore.viewmodel.ExplorePlansViewModel

class PlanGoalsCoroutine(private val viewModel: ExplorePlansViewModel) {

    suspend fun invokeSuspend() {
        val mutablePlans = viewModel.mutablePlans
        mutablePlans.postValue(viewModel.useCase.getPlanGoals())
    }

}
