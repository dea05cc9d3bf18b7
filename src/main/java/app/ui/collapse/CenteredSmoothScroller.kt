package app.ui.collapse

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.u_2

class CenteredSmoothScroller(context: Context, private val snapOffset: Int) :
    u_2(context) {
    /**
     * Always (0, -1), whatever the target position.
     */
    override fun a(targetPosition: Int): PointF? {
        return PointF(0f, -1f)
    }

    /**
     * Always returns the fixed snapOffset, whatever the view or position.
     */
    override fun i(position: Int, view: View): Int {
        return snapOffset
    }

    override fun l(): Int {
        // snap to start
        return -1
    }
}
