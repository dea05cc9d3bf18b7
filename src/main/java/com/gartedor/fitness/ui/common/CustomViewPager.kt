/*
 * A ViewPager whose swipe paging stays off until setEnablePageScroll(true) is called. While off,
 * it never intercepts touches and reports each touch it receives as handled.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * This starts false, so a new pager ignores swipes until it is enabled.
     */
    private var pageScrollEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pageScrollEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !pageScrollEnabled || super.onTouchEvent(event)
    }

    fun setEnablePageScroll(enable: Boolean) {
        pageScrollEnabled = enable
    }
}
