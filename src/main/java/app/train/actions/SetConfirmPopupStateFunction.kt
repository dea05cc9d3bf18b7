package app.train.actions

import workoutscreen.PopupDialogState
import workoutscreen.PopupUiState

/**
 * Opens the Info popup; every other field is copied unchanged.
 */
internal val setConfirmPopupState: (PopupUiState.Content) -> PopupUiState.Content =
    { content -> content.copy(popupDialogState = PopupDialogState.Info) }
