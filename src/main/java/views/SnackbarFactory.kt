package views

import android.view.View
import com.google.android.material.snackbar.Snackbar
import app.exercisenotes.makeSnackbar as styledSnackbar

/** Builds the app's styled snackbar on [view] without showing it. */
fun makeSnackbar(view: View, textRes: Int, duration: Int): Snackbar = view.styledSnackbar(textRes, duration)
