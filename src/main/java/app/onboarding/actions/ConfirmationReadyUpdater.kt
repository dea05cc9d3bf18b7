/*
 * Marks the confirmation popup dismissed by writing a Ready copy with popupState PopupDismissed
 * into the view model's state flow.
 */
package app.onboarding.actions

import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment
import app.challenge2.PopupState

class ConfirmationReadyUpdater(private val fragment: Gartedor66ConfirmationFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Retries until compareAndSet wins, since another writer may change stateFlow between the
        // read and the swap.
        while (true) {
            val currentState = viewModel.stateFlow.value as GS66ConfirmationState
            val ready = viewModel.state.value as GS66ConfirmationState.Ready
            if (viewModel.stateFlow.compareAndSet(currentState, ready.copy(popupState = PopupState.PopupDismissed))) break
        }
    }
}
