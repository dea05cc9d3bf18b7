package app.train.actions

import workoutscreen.PopupDialogState
import workoutscreen.PopupUiState

/**
 * Closes the popup; every other field is copied unchanged.
 */
internal val setNoPopupState: (PopupUiState.Content) -> PopupUiState.Content =
    { content -> content.copy(popupDialogState = PopupDialogState.Closed) }

/**
 * setNoPopupState as the function class the menu's callers pass; a state without content is kept
 * as it is.
 */
class SetNoPopupStateFunction : (PopupUiState) -> PopupUiState {
    override fun invoke(state: PopupUiState): PopupUiState =
        if (state is PopupUiState.Content) setNoPopupState(state) else state
}
