/*
 * Suspends on the view model's setViewState, passing null as its argument.
 */
package app.onboarding

import com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel

suspend fun SetViewStateContinuation(viewModel: GS66ConfirmationViewModel) {
    viewModel.setViewState(null)
}
