package app.view

import android.view.View

/** Clears the focus of the focused view under this one, which hides its cursor. */
fun View.removeFocus() {
    findFocus()?.clearFocus()
}
