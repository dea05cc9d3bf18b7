/*
 * Copies the tracking-view feature toggle into the selection view model's loading state,
 * synchronously and without suspending.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainWorkoutTypeSelectionViewModel

internal class CheckTrackingViewEnabledCoroutine(
    private val selectionViewModel: TrainWorkoutTypeSelectionViewModel
) {
    fun invoke() {
        selectionViewModel.loadingState.value =
            selectionViewModel.workoutPropertiesUseCase.featureToggles.isTrackingViewEnabled()
    }
}
