/*
 * Turns fling gestures on a view into swipe callbacks. onTouch passes every event to a
 * GestureDetector, whose listener treats each fling as horizontal or vertical according to which
 * displacement is larger. Subclasses must handle left and right swipes, and may override the top
 * and bottom callbacks, which do nothing by default. The detector is created lazily on the first
 * touch, using the constructor's context.
 */
package app.ui.collapse

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import android.content.Context as FragmentContext

abstract class SwipeTouchListener(context: FragmentContext) : View.OnTouchListener {

    private val SWIPE_THRESHOLD = 100
    private val SWIPE_VELOCITY_THRESHOLD = 100

    private val gestureDetector by lazy { GestureDetector(context, GestureListener()) }

    override fun onTouch(view: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    abstract fun onSwipeLeft()
    abstract fun onSwipeRight()
    protected open fun onSwipeBottom() {}
    protected open fun onSwipeTop() {}

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            // Returning true makes onTouch report the down event as consumed, so the rest of the
            // gesture keeps arriving at this listener.
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                // A null start event is treated as starting at 0, so the displacement is measured
                // from the origin.
                val diffY = e2.y - (e1?.y ?: 0f)
                val diffX = e2.x - (e1?.x ?: 0f)
                // For example, a move of 150 px right and 40 px down, at 300 px/s horizontally,
                // counts as horizontal, passes both thresholds of 100 and calls onSwipeRight. A
                // move of only 80 px right calls nothing.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                // Any exception, including one thrown by a swipe callback, is printed, and the
                // fling is then reported as unhandled.
                exception.printStackTrace()
            }

            // This is true only when a swipe callback ran.
            return result
        }
    }
}
