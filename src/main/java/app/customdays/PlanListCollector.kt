/*
 * Receives each plan list that the repository flow emits and moves the first enabled plan to the
 * front. It publishes the result as the view model's plan list, then refreshes the empty state and
 * the counts.
 */
package app.customdays

import app.customplan.CustomPlanEntity
import kotlinx.coroutines.flow.FlowCollector

class PlanListCollector(
        private val viewModel: CustomHomeViewModel
) : FlowCollector<List<CustomPlanEntity>> {
    override suspend fun emit(value: List<CustomPlanEntity>) {
        // The active plan goes first, followed by all inactive ones
        val active = value.firstOrNull { it.enabled }
        // Enabled plans after the first are dropped: [A off, B on, C off, D on] becomes [B, A, C].
        val inactive = value.filter { it.enabled.not() }
        val newList = mutableListOf<CustomPlanEntity>()
        if(active != null) {
            newList.add(active)
        }
        newList.addAll(inactive)
        // Assigning value is a main-thread LiveData call.
        viewModel.planListLiveData.value = newList
        viewModel.updateEmptyState()
        viewModel.updateCounts()
    }
}
