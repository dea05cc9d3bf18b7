package app.challenge2

sealed class PopupState {
    object PopupDismissed : PopupState()

    object PopupShown : PopupState()
}
