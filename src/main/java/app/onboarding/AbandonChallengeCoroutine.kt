/*
 * Suspends on the view model's abandon use case and, only if that returns normally, sets
 * loadingState to ChallengeAbandoned.
 */
package app.onboarding

import com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel
import viewstate.ConfirmationViewState

suspend fun AbandonChallengeCoroutine(viewModel: GS66ConfirmationViewModel) {
    viewModel.abandonChallengeUseCase()
    viewModel.loadingState.value = ConfirmationViewState.ChallengeAbandoned
}
