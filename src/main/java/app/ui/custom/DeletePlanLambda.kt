package app.ui.custom

import com.gartedor.fitness.ui.custom.edit.EditScreen.ScreenState
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deleting the plan here only calls clearDays for this id.
 */
private suspend fun EditCustomPlanViewModel.deletePlan(planId: String) {
    repository.clearDays(planId = planId)
}

/**
 * The dialog's delete as a coroutine block: deletes [planId], then reports the plan Deleted so the
 * editor closes. [completion] is not used.
 */
class DeletePlanLambda(
    private val viewModel: EditCustomPlanViewModel,
    private val planId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deletePlan(planId)
        viewModel.planStatus.postValue(ScreenState.Deleted)
    }
}
