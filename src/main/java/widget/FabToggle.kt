package widget

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Shows or hides the screen's floating action button; the receiver is the screen's root view,
 * which must be laid out for the button's animation.
 */
fun View.toggleFab(fab: FloatingActionButton, show: Boolean) {
    if (show && isLaidOut) fab.show() else if (show) fab.visibility = View.VISIBLE else fab.hide()
}
