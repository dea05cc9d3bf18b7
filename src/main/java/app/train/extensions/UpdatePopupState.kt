package app.train.extensions

import app.train.actions.updatePopupStateDefault
import com.gartedor.train.states.TrainState
import com.gartedor.train.viewmodels.TrainViewModel
import workoutscreen.PopupDialogState

/**
 * Replaces the popup of the shown workout; without content on screen there is no popup to change.
 */
fun TrainViewModel.updatePopupState(
    update: TrainViewModel.(PopupDialogState) -> PopupDialogState = updatePopupStateDefault
) {
    val content = currentViewState as? TrainState.Content ?: return
    setState(content.copy(popupDialogState = update(content.popupDialogState)))
}
