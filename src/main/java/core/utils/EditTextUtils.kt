/*
 * Stops an EditText from showing its selection and insertion (copy/paste) toolbars.
 */
package core.utils

import android.widget.EditText

internal fun EditText.disableActionModes() {
    // One instance serves both modes because the callback keeps no state.
    val callback = NoOpActionModeCallback()
    customInsertionActionModeCallback = callback
    customSelectionActionModeCallback = callback
}
