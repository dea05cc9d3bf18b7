/*
 * Forwards a move of a plan's day from one list position to another to the view model's
 * repository.
 */
package app.ui.custom

import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel

private suspend fun EditCustomPlanViewModel.changeOrder(
    planId: String,
    fromPosition: Int,
    toPosition: Int
) {
    repository.changeDayOrder(
        planId = planId,
        fromPosition = fromPosition,
        toPosition = toPosition
    )
}
