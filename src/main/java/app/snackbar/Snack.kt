package app.snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows the text in a snackbar anchored on this view, long or short. */
fun View.snack(@StringRes text: Int, isLong: Boolean = false) {
    Snackbar.make(this, text, if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
}
