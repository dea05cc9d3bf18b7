/*
 * Keeps the AppBarLayout's default nested scrolling. After each pre-scroll and each scroll, it
 * ends a fling on the scrolling target when the app bar already sits at the end the fling is
 * moving toward.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import com.google.android.material.appbar.AppBarLayout

class FixAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(
            coordinatorLayout,
            child,
            target,
            dx,
            dy,
            consumed,
            type
        )
        adjustAppBarForScroll(dy, child, target, type)
    }

    // Stops a non-touch (fling) scroll of the target once the app bar is fully expanded or collapsed.
    private fun adjustAppBarForScroll(dy: Int, child: AppBarLayout, target: View, type: Int) {
        // Type 1 is the non-touch (fling) scroll, so touch drags pass through unchanged.
        if (type == 1) {
            val offset = topAndBottomOffset
            val up = dy < 0 && offset == 0
            // Offset 0 means fully expanded and -totalScrollRange fully collapsed: a range of 300,
            // offset -300 and dy 20 set down.
            val down = dy > 0 && offset == -child.totalScrollRange

            if (up || down) {
                if (target is NestedScrollingChild2) {
                    target.stopNestedScroll(1)
                }
            }
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dy: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dy, type, consumed)
        // Here dy is the unconsumed vertical amount, so the check acts on what the target could
        // not use.
        adjustAppBarForScroll(dy, child, target, type)
    }
}
