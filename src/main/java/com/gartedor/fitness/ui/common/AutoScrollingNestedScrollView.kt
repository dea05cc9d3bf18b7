/*
 * A NestedScrollView that, when autoScrollEnabled is set, scrolls itself while a drag moves within
 * the top or bottom third of its height. The speed grows toward the edge. An optional scrollTarget
 * limits how far the auto-scroll goes.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import ui.helpers.sumYOffsetUntil

class AutoScrollingNestedScrollView : NestedScrollView {
    var autoScrollEnabled: Boolean = false
    var scrollTarget: View? = null

    private val scrollZoneHeight
        get() = height / 3

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (autoScrollEnabled && ev.action == MotionEvent.ACTION_MOVE) {
            if (ev.y.toInt() < scrollZoneHeight || ev.y.toInt() + scrollZoneHeight > height) {
                val y = ev.y.toInt()
                // The weight rises toward the edge in fifths of the zone. For example, with height
                // 900 the zone is 300 and each step is 60. At y=30 the weight is 5 - 0 = 5, which
                // gives velocity -10. At y=870 the weight is (300 - 30) / 60 = 4, which gives
                // velocity 8.
                val scrollWeight = if (y < scrollZoneHeight) 5 - y / (scrollZoneHeight / 5) else (scrollZoneHeight - (height - y)) / (scrollZoneHeight / 5)
                val direction = if (y < scrollZoneHeight) -1 else 1
                val velocity = scrollWeight * direction * 2

                var rawScroll = velocity
                val secondsDistance = height / 4
                scrollTarget?.let { // only need to worry about scroll bounds if there's a target specified
                    val targetBottom = getChildAt(0)!!.sumYOffsetUntil(it).toInt() + it.height
                    val top = (getChildAt(0)!!.sumYOffsetUntil(it)).toInt()
                    val touchViewportY = scrollY + y
                    // Scrolling up stops once the touch point in content coordinates is above the
                    // target's top. Scrolling down stops once the viewport bottom passes the
                    // target's bottom by more than a quarter of the view height.
                    if ((direction < 1 && touchViewportY < top) || (direction > 0 && height + scrollY > targetBottom + secondsDistance)) {
                        rawScroll = 0
                    }
                }

                if (rawScroll != 0) scrollBy(0, rawScroll)
            }
        }
        // The event is always passed on, so normal scrolling and child touches still happen
        // alongside the auto-scroll.
        return super.dispatchTouchEvent(ev)
    }
}
