/*
 * Keeps a floating label over a NestedScrollView showing the section header most recently scrolled
 * past, sliding it aside as the next header or the content end arrives. Construction registers the
 * controller for scroll changes and, if an app bar is given, for offset changes. Scrolling moves
 * either the label or its container and toggles visibility; app bar changes only repad the
 * container's top.
 */
package app.navigation

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.descendants
import androidx.core.widget.NestedScrollView
import app.ui.collapse.SharedIntHolder
import com.google.android.material.appbar.AppBarLayout
import ui.helpers.sumYOffsetUntil

class StickyHeaderController(
    stickyHeaderContainer: ConstraintLayout,
    val stickyHeaderView: TextView,
    containerView: ConstraintLayout,
    pendingStickyHeaderViews: ArrayList<TextView>,
    scrollView: NestedScrollView,
    appbarLayout: AppBarLayout?
) : AppBarLayout.OnOffsetChangedListener, NestedScrollView.OnScrollChangeListener {

    val stickyHeaderContainer: View = stickyHeaderContainer
    val containerView: View = containerView
    val stickySections: List<TextView> = pendingStickyHeaderViews

    init {
        scrollView.setOnScrollChangeListener(this)
        appbarLayout?.addOnOffsetChangedListener(this)
        // Seeds the label before any scroll event; with no sections it starts empty.
        stickyHeaderView.text = stickySections.firstOrNull()?.text?.toString() ?: ""
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so a
        // range of 300 at offset -100 leaves 200.
        val availVertSpaceWithCollapsingToolBar = appBarLayout.totalScrollRange + verticalOffset
        // Push the sticky header below the toolbar by padding its container.
        Toolbar::class.java
            .run { appBarLayout.findViewById<Toolbar>(2131363361)!! }
            .run { height }
            .run { availVertSpaceWithCollapsingToolBar + this }
            .run { this + (SharedIntHolder.sharedValue ?: 0) }
            .run { stickyHeaderContainer.setPadding(0, this, 0, 0) }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        @Suppress("UnnecessaryVariable")
        val scrollView = v
        val rootView: View = scrollView.descendants.first()

        val pagerScrollAtTop = v.scrollY
        val stickyHeaderViewHeight = stickyHeaderView.height

        // Probes at the top edge and one label height below it; each returns null only when there
        // are no sections.
        val currentActive = findActiveHeader(pagerScrollAtTop) ?: return
        val nextActive = findActiveHeader(pagerScrollAtTop + stickyHeaderViewHeight) ?: return

        val currActiveYPos = rootView.sumYOffsetUntil(currentActive) - pagerScrollAtTop
        val nextActiveYPos = rootView.sumYOffsetUntil(nextActive) - pagerScrollAtTop

        val isReplaceTime: Boolean
        val yPos: Float

        // The same header at both probes means no next header lies within label height, so the
        // label stays on the active header unless the content bottom pushes it up; a negative
        // limit moves the whole container instead.
        if (currentActive == nextActive) {
            val bottomOfContentArea: Float = containerView.bottom + containerView.y
            val contentArea_Y = Math.max(scrollView.sumYOffsetUntil(containerView) - pagerScrollAtTop, 0f)
            val contentAreaMinusScrollY = bottomOfContentArea - pagerScrollAtTop.toFloat()
            val contentAreaYPosWhenScrolling = contentAreaMinusScrollY - stickyHeaderViewHeight

            val yPosHeaderCanGoTo = Math.min(contentAreaYPosWhenScrolling, contentArea_Y)
            isReplaceTime = yPosHeaderCanGoTo < 0
            yPos = Math.max(currActiveYPos, yPosHeaderCanGoTo)
        } else {
            isReplaceTime = false
            // The next header is closing in, so the label sits just above it: with a 40 px label
            // and the next header at 25, yPos is -15.
            yPos = nextActiveYPos - stickyHeaderViewHeight
        }

        val firstHeaderPos = containerView.sumYOffsetUntil(stickySections.first()) - pagerScrollAtTop
        // Only show the sticky header once the first section header has reached the top
        if (firstHeaderPos <= 0) {
            stickyHeaderContainer.visibility = View.VISIBLE
        } else {
            stickyHeaderContainer.visibility = View.INVISIBLE
        }
        // Only one of the two views keeps a translation; the other is reset so no offset from the
        // other branch remains.
        if (isReplaceTime) {
            stickyHeaderContainer.translationY = yPos
            stickyHeaderView.translationY = 0f
        } else {
            stickyHeaderView.translationY = yPos
            stickyHeaderContainer.translationY = 0f
        }
        // Keep the sticky header text in sync with the active header.
        stickyHeaderView.text = currentActive.text
    }

    /**
     * Returns the last section in list order whose top is at or above js, else the first; with
     * tops 0, 500, 1200 and js 700 it returns the second.
     */
    fun findActiveHeader(js: Int): TextView? {
        return stickySections.fold(stickySections.firstOrNull()) { acc, textview ->
            val top = containerView.sumYOffsetUntil(textview)
            when {
                top <= js -> textview
                else -> acc
            }
        }
    }
}
