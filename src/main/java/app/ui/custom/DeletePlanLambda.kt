package app.ui.custom

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel

/**
 * Deleting the plan here only calls clearDays for this id.
 */
private suspend fun EditCustomPlanViewModel.deletePlan(planId: String) {
    repository.clearDays(planId = planId)
}
