package ui.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import text.normalize

/**
 * Small view helpers shared by the screens: the soft keyboard and conditional actions.
 */
object ViewInflater {
    /** The comparable form of a filter name or deep link argument (see text.normalize). */
    fun normalize(text: String): String = text.normalize()

    /**
     * Runs action only when condition holds.
     */
    @JvmStatic
    fun runIf(condition: Boolean, action: () -> Unit) {
        if (condition) action()
    }

    /**
     * Hides the keyboard a leaving fragment may still show.
     */
    @JvmStatic
    fun onFragmentExit(fragment: Fragment) {
        val view = fragment.view ?: return
        hideKeyboard(view.context, view)
    }

    /**
     * A screen come to the front: the keyboard an earlier screen left open is hidden.
     */
    @JvmStatic
    fun register(fragment: Fragment) = onFragmentExit(fragment)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
