package app.challenge2

internal sealed class PopupState {
    object PopupDismissed : PopupState()

    object PopupShown : PopupState()
}
