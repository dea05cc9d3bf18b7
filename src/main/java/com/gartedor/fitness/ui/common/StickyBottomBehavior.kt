/*
 * CoordinatorLayout behaviour for a FrameLayout. It takes part only in vertical nested scrolls.
 * Before each scroll step it caps the child's translationY at the child's height plus its bottom
 * margin. It consumes none of the scroll and never moves the child itself.
 */
package com.gartedor.fitness.ui.common

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

class StickyBottomBehavior : CoordinatorLayout.Behavior<FrameLayout>() {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // An exact comparison, so an axes value that also carries the horizontal flag is refused.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FrameLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // The child's layout params must be CoordinatorLayout params. E.g. height 120 with a
        // bottom margin of 16 caps the translation at 136.
        val maxDismissHeight = child.height + (child.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin.toFloat()
        if (child.translationY > maxDismissHeight) {
            child.translationY = maxDismissHeight
        }
    }
}
