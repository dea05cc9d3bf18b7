package app.workout.session2

import androidx.compose.ui.focus.FocusRequester

/**
 * A null nextFocus marks the last field in its chain.
 */
data class InputFocus(val currentFocus: FocusRequester, val nextFocus: FocusRequester?)
