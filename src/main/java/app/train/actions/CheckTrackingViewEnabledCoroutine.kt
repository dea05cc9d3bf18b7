package app.train.actions

import com.gartedor.train.viewmodels.ElteTorTypeSelectionViewModel

internal class CheckTrackingViewEnabledCoroutine(
    private val selectionViewModel: ElteTorTypeSelectionViewModel
) {
    /**
     * Copies the tracking-view feature toggle into loadingState each time it runs.
     */
    fun invoke() {
        selectionViewModel.loadingState.value =
            selectionViewModel.workoutPropertiesUseCase.featureToggles.isTrackingViewEnabled()
    }
}
