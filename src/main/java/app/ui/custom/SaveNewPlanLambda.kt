/*
 * Hands the plan to repository.sharePlan with a SharePlanCallback built from 1, this view model
 * and the plan.
 */
package app.ui.custom

import app.callback.SharePlanCallback
import com.gartedor.fitness.common.model.MutableCustomPlan
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel

private suspend fun EditCustomPlanViewModel.saveNewPlan(plan: MutableCustomPlan) {
    repository.sharePlan(plan = plan, callback = SharePlanCallback(1, this, plan))
}
