/*
 * Popup UI is either Empty or Content, whose dialog state defaults to Info.
 */
package workoutscreen

sealed class PopupUiState {
    object Empty: PopupUiState()
    data class Content(
        val popupDialogState: PopupDialogState = PopupDialogState.Info
    ) : PopupUiState()
}
