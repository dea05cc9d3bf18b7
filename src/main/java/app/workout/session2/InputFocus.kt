package app.workout.session2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/**
 * A null nextFocus marks the last field in its chain.
 */
data class InputFocus(val currentFocus: FocusRequester, val nextFocus: FocusRequester?) {
    /** The field's own requester. */
    val focusRequester: FocusRequester get() = currentFocus

    /** A focus event of the field: once focused, it is the shared focus its row's tick compares with. */
    fun onFocusEvent(state: FocusState) {
        if (state.isFocused) FocusPairTracker.sharedFocus = currentFocus
    }
}
