/*
 * Builds a Material Snackbar with grey text, action colour and background tint plus an optional
 * action, and returns it to the caller.
 */
package app.exercisenotes

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.gartedor.fitness.R

object SnackbarHelper {
    @JvmStatic
    fun showSnackbarWithAction(
        view: View,
        textRes: Int,
        duration: Int,
        actionRes: Int?,
        onActionClickListener: () -> Unit
    ): Snackbar {
        val snackbarText: CharSequence = view.resources.getText(textRes)
        val snackbar = Snackbar.make(view, snackbarText, duration)
        val colorGrey10 = view.resources.getColor(R.color.grey10, null)
        // The casts assume the first child of the Snackbar's root view is a SnackbarContentLayout;
        // any other layout throws ClassCastException.
        val contentLayout = (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
        val actionTextView = contentLayout.actionView
        actionTextView.setTextColor(colorGrey10)
        snackbar.view.backgroundTintList = ColorStateList.valueOf(
            view.resources.getColor(R.color.grey50, null)
        )
        val snackbarTextView = snackbar
            .view
            .findViewById<TextView>(R.id.snackbar_text)
        val actionButton = snackbar
            .view
            .findViewById<TextView>(R.id.snackbar_action)
        // Keeps the action label in the letter case of its resource text.
        actionButton.setAllCaps(false)
        snackbarTextView.setTextColor(colorGrey10)

        // With a null actionRes no action is set, so the listener is never called.
        if (actionRes != null) {
            snackbar.setAction(actionRes, View.OnClickListener { _: View? -> onActionClickListener() })
        }

        return snackbar
    }

    @JvmStatic
    fun showSnackbar(
        view: View,
        textRes: Int,
        duration: Int,
        xOffset: Int = 0
    ): Snackbar {
        // Delegates with no action and an empty listener, so only the styling applies.
        return showSnackbarWithAction(
            view,
            textRes,
            duration,
            null
        ) { }
    }
}
