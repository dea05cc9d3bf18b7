package app.snackbar

import android.view.View
import androidx.annotation.StringRes
import app.exercisenotes.SnackbarHelper
import com.gartedor.fitness.R
import com.google.android.material.snackbar.Snackbar

object Snackbars {
    /**
     * Shows messageRes with an undo action that runs onAction, for duration ms (or until dismissed
     * when isIndefinite). Returns the shown snackbar so the caller can dismiss it.
     */
    @JvmStatic
    fun show(
        view: View,
        isIndefinite: Boolean,
        duration: Int,
        @StringRes messageRes: Int,
        onAction: () -> Any?,
    ): Snackbar =
        SnackbarHelper.showSnackbarWithAction(
            view,
            messageRes,
            if (isIndefinite) Snackbar.LENGTH_INDEFINITE else duration,
            R.string.undo,
        ) { onAction() }.also { it.show() }
}
