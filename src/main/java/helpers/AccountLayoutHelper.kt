package helpers

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps an account form usable while the soft keyboard is shown: on each layout it measures how
 * much of the window the keyboard covers and, in AdjustPadding mode, pads the view's bottom by that
 * much. The callback hears each change of the keyboard's visibility. The helper listens from its
 * creation until the caller removes it from the view's tree observer.
 */
class AccountLayoutHelper(
    private val activity: Activity,
    val view: View,
    private val mode: LayoutMode,
) : ViewTreeObserver.OnGlobalLayoutListener {

    enum class LayoutMode {
        AdjustPadding,
    }

    var callback: ((Boolean) -> Any?)? = null

    private val initialPaddingBottom = view.paddingBottom

    private var keyboardShown = false

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val rootView = activity.window.decorView.rootView
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val covered = (rootView.height - visible.bottom).coerceAtLeast(0)
        // Below this share of the screen the difference is system bars, not a keyboard.
        val shown = covered > rootView.height * KEYBOARD_MIN_SHARE
        if (mode == LayoutMode.AdjustPadding) {
            val bottom = initialPaddingBottom + if (shown) covered else 0
            if (view.paddingBottom != bottom) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
        if (shown != keyboardShown) {
            keyboardShown = shown
            callback?.invoke(shown)
        }
    }

    private companion object {
        const val KEYBOARD_MIN_SHARE = 0.15f
    }
}
