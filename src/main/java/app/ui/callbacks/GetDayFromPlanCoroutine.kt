/*
 * Keeps the view model's day in step with a stored plan: run collects the repository's plan flow,
 * and DayCollector finds the day matching dayId in each emission and passes it to setDay.
 */
package app.ui.callbacks

import app.customplan.CustomPlanEntity
import com.gartedor.fitness.ui.custom.edit.EditCustomDayViewModel
import kotlinx.coroutines.flow.FlowCollector

class GetDayFromPlanCoroutine(
    private val viewModel: EditCustomDayViewModel,
    private val planId: String,
    private val dayId: String
) {
    /**
     * Suspends while the flow keeps emitting, since collect returns only once the flow completes.
     */
    suspend fun run() {
        viewModel.repository.observePlan(planId)
            .collect(DayCollector(viewModel, dayId))
    }

    class DayCollector(
        private val viewModel: EditCustomDayViewModel,
        private val dayId: String
    ) : FlowCollector<CustomPlanEntity?> {
        /**
         * A null plan or a missing day leaves the current day as it is.
         */
        override suspend fun emit(value: CustomPlanEntity?) {
            // Find the specific day
            val targetDay = value?.customPlan?.days?.find { day -> day.id == dayId }

            // Update ViewModel
            if (targetDay != null) {
                viewModel.setDay(targetDay)
            }
        }
    }
}
