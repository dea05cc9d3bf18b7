package app.exercisenotes

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Builds the styled snackbar without an action and without showing it. */
fun View.makeSnackbar(textRes: Int, duration: Int): Snackbar =
    SnackbarHelper.showSnackbar(this, textRes, duration)
