package app.train.actions

import workoutscreen.PopupDialogState
import workoutscreen.PopupUiState

/**
 * Closes the popup; every other field is copied unchanged.
 */
internal val setNoPopupState: (PopupUiState.Content) -> PopupUiState.Content =
    { content -> content.copy(popupDialogState = PopupDialogState.Closed) }
