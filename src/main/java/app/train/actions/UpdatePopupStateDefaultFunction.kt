package app.train.actions

import workoutscreen.PopupDialogState
import com.gartedor.train.viewmodels.TrainViewModel

/**
 * Ignores both the receiver and the given state and always yields Info.
 */
internal val updatePopupStateDefault: TrainViewModel.(PopupDialogState) -> PopupDialogState =
    { PopupDialogState.Info }

/** updatePopupStateDefault as the function class the train screen's dialog callbacks pass. */
class UpdatePopupStateDefaultFunction : (TrainViewModel, PopupDialogState) -> PopupDialogState {
    override fun invoke(viewModel: TrainViewModel, state: PopupDialogState): PopupDialogState =
        updatePopupStateDefault(viewModel, state)
}
