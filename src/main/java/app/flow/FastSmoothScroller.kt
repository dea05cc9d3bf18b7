/*
 * Sets up a RecyclerView smooth scroll that lines the target item up with the start edge. Moves
 * under 200 pixels take a fixed 100 ms, and longer ones run at 50 ms per inch.
 */
package app.flow

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class FastSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    // Short scrolls use a fixed duration
    override fun calculateTimeForScrolling(dx: Int): Int {
        return if (Math.abs(dx) < 200) {
            100
        } else super.calculateTimeForScrolling(dx)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The result is milliseconds per pixel. One inch spans densityDpi pixels, so at 480 dpi
        // each pixel takes about 0.104 ms.
        return 50f / displayMetrics.densityDpi
    }
}
