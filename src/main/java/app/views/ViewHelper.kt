package app.views

import android.view.View
import ui.helpers.ViewInflater

/**
 * What a screen does to its root when a load starts: the soft keyboard goes away and focus leaves
 * the fields, so no typing lands in a screen that is being replaced.
 */
object ViewHelper {
    fun applyLoadingState(root: View) {
        ViewInflater.hideKeyboard(root.context, root)
        root.clearFocus()
    }
}

/**
 * The collection screens' name for [ViewHelper.applyLoadingState].
 */
fun View.toggleLockState() = ViewHelper.applyLoadingState(this)
