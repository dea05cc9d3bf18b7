package app.train.actions

import workoutscreen.PopupDialogState
import workoutscreen.PopupUiState

/**
 * Opens the Info popup; every other field is copied unchanged.
 */
internal val setConfirmPopupState: (PopupUiState.Content) -> PopupUiState.Content =
    { content -> content.copy(popupDialogState = PopupDialogState.Info) }

/**
 * setConfirmPopupState as the function class the menu's callers pass; a state without content is
 * kept as it is.
 */
class SetConfirmPopupStateFunction : (PopupUiState) -> PopupUiState {
    override fun invoke(state: PopupUiState): PopupUiState =
        if (state is PopupUiState.Content) setConfirmPopupState(state) else state
}
