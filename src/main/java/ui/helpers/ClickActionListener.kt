package ui.helpers

import android.os.SystemClock
import android.view.View

/**
 * Runs the block on each click and notes the time of the click in lastClickTime.
 */
class ClickActionListener(private val block: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        lastClickTime = SystemClock.elapsedRealtime()
        block()
    }
}
