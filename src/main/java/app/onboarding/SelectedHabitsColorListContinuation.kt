/*
 * Suspends on the view model's getSelectedHabitsColorList, passing null as its only argument.
 */
package app.onboarding

import com.gartedor.gartedor66.onboarding.viewmodel.GS66ConfirmationViewModel

suspend fun SelectedHabitsColorListContinuation(viewModel: GS66ConfirmationViewModel) {
    viewModel.getSelectedHabitsColorList(null)
}
