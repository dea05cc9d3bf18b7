package app.challenge2

sealed class PopupState {
    object PopupDismissed : PopupState()

    object PopupShown : PopupState()

    /** The quit-training dialog is up. */
    object QuitTraining : PopupState()
}
