/*
 * Keeps a scrolling view laid out under the app bar and pads its bottom by however much of the app
 * bar's scroll range is still showing.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixScrollingFooterBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val appBarLayout = dependency as? AppBarLayout ?: return false
        super.onDependentViewChanged(parent, child, dependency)
        // Bottom padding follows the part of the app bar's scroll range still on screen.
        val bottomPadding = appBarLayout.totalScrollRange + appBarLayout.top

        val hasChanged = bottomPadding != child.paddingBottom

        if (hasChanged) {
            child.setPadding(
                child.paddingLeft, child.paddingTop, child.paddingRight, bottomPadding
            )
            child.requestLayout()
        }
        // True only when the padding changed, which tells CoordinatorLayout that the child was
        // altered.
        return hasChanged
    }
}
