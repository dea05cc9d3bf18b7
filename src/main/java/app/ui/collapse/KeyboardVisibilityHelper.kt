/*
 * Registers itself with the root's tree observer when built, checks on each layout pass whether
 * the window insets show the IME, and calls the listener only on a change; destroy must be called
 * to unregister.
 */
package app.ui.collapse

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches the root's layout passes and reports when the soft keyboard appears or goes away.
 */
class KeyboardVisibilityHelper(
    private val activity: Activity,
    private val root: View,
    val mode: Mode,
) : ViewTreeObserver.OnGlobalLayoutListener {

    enum class Mode { None }

    var listener: ((Boolean) -> Unit)? = null

    var isKeyboardVisible: Boolean = false
        private set

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val insets = ViewCompat.getRootWindowInsets(activity.window?.decorView ?: root)
        // Missing insets count as hidden; as the flag starts false, no call happens until the
        // keyboard first shows.
        val visible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (visible != isKeyboardVisible) {
            isKeyboardVisible = visible
            listener?.invoke(visible)
        }
    }

    fun destroy() {
        listener = null
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
