/*
 * Lays out every adapter item in one vertical stack and scrolls it by a single offset, with a drag
 * mode that pins one item in place. While dragStart is set, onMeasure sizes the view to an exact
 * height cached in totalHeight, and layoutItems places each item relative to the dragged one. Once
 * dragStart is null, layoutItems shifts the stack so the dragEnd item lands at its recorded top
 * and reports that shift through onOffsetChanged. It then clears dragEnd and totalHeight.
 * scrollVerticallyBy changes scrollOffset and calls layoutItems again, so every scroll step
 * fetches and lays out all items.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.collapse.CenteredSmoothScroller

class DragCollapseLayoutManager : RecyclerView.LayoutManager() {
    /**
     * Adapter position of the dragged item and the on-screen top that item is kept at during
     * layout.
     */
    data class DragInfo(val pos: Int, val viewTop: Int)
    data class ViewData(val view: View, val rect: Rect)

    /**
     * Non-null while a drag is active; it switches both onMeasure and layoutItems into drag mode.
     */
    var dragStart: DragInfo? = null
    /**
     * Read by one non-drag layout pass, which aligns the list to it and then sets it back to null.
     */
    var dragEnd: DragInfo? = null

    /**
     * Exact height used in drag mode; null means onMeasure must compute it again.
     */
    private var totalHeight: Int? = null
    var scrollOffset = 0
        private set

    var scrollable: Boolean = true

    var onOffsetChanged: (Int) -> Unit = {}

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled(): Boolean = !scrollable

    override fun canScrollVertically(): Boolean = scrollable

    // Moves the scroll offset by dy, kept between the top and the bottom of the last child.
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State?
    ): Int {
        // With no children there is no last bottom to clamp against, so nothing is consumed.
        if (childCount == 0) return 0

        val prevOffset = scrollOffset

        if (dy < 0) {
            // Upward scroll stops at 0: offset 30 with dy -50 leaves 0 and consumes -30.
            scrollOffset = maxOf(0, scrollOffset + dy)
        } else {
            // Downward scroll is limited by how far the last child's bottom sits below this view's
            // height: height 1000, last bottom 1150 and dy 200 give min(200, 150) = 150 consumed,
            // while a bottom at or above 1000 gives 0.
            val minOffset = this.height
            getChildAt(childCount - 1)?.let { lastChild ->
                val bottomDelta =
                    -minOf(dy, maxOf(getDecoratedBottom(lastChild) - minOffset, 0))
                scrollOffset -= bottomDelta
            }
        }

        // Returned as the amount actually used, so RecyclerView can tell how much of dy was
        // consumed.
        val consumed = scrollOffset - prevOffset
        // Moving the offset shifts nothing by itself; all items are laid out again at the new
        // offset.
        layoutItems(recycler)

        return consumed
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // The scroller's calculateDtToFit aligns the target's bottom with this view's bottom.
        CallbackSmoothScroller(recyclerView.context).apply {
            this.targetPosition = position
            startSmoothScroll(this)
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val drag = dragStart
        super.onMeasure(
            recycler,
            state,
            widthSpec,
            if (drag != null) {
                // Computed once per drag and reused until a non-drag layout pass resets it to
                // null.
                if (totalHeight == null) {
                    val views = collectViewData(recycler, false)
                    // Where item 0's top falls when the dragged item sits at drag.viewTop, since
                    // the two scrollOffset terms cancel: three items of height 100, pos 1 and
                    // viewTop 300 give 300 - 100 = 200.
                    var minViewY: Int =
                        views.firstOrNull()?.let {
                            drag.viewTop + sumHeightsBetween(0, drag.pos, views) - scrollOffset + scrollOffset
                        } ?: 0
                    var maxViewY = 0

                    if (views.isNotEmpty()) {
                        // With the same items and scrollOffset 0: 300 + 100 (the last item lies
                        // one below the dragged one) + 200 + 100 = 700.
                        maxViewY =
                            drag.viewTop + sumHeightsBetween(
                                views.lastIndex,
                                drag.pos,
                                views
                            ) - scrollOffset + minViewY + views.last().rect.height()
                    }
                    totalHeight = maxViewY
                }
                val adjustedHeight = totalHeight ?: 0
                View.MeasureSpec.makeMeasureSpec(
                    adjustedHeight,
                    View.MeasureSpec.EXACTLY
                )
            } else heightSpec
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        layoutItems(recycler)
    }

    /**
     * Signed distance from item to's top to item from's top. If from is below to, it is the
     * heights of to..from-1; if from is above, minus the heights of from..to-1; equal indexes give
     * 0. With heights 100, 50, 80: (2, 0) = 150 and (0, 2) = -150.
     */
    private fun sumHeightsBetween(from: Int, to: Int, viewRects: List<ViewData>): Int {
        return (from until to)
            .sumOf { -viewRects[it].rect.height() } +
                (to until from).sumOf { viewRects[it].rect.height() }
    }

    /**
     * Fetches, measures and, when layout is true, adds every adapter item, stacking rects down
     * from -scrollOffset; the cost grows with itemCount, not with what is on screen.
     */
    private fun collectViewData(
        recycler: RecyclerView.Recycler,
        layout: Boolean
    ): List<ViewData> {
        var top = -scrollOffset
        return (0 until itemCount).map { i ->
            recycler.getViewForPosition(i)
                .also { child ->
                    if (layout) addView(child)
                    measureChildWithMargins(child, 0, 0)
                }
                .let { child ->
                    val width = getDecoratedMeasuredWidth(child)
                    val height = getDecoratedMeasuredHeight(child)

                    ViewData(
                        rect = Rect(0, top, width, (top + height).also { top = it }),
                        view = child
                    )
                }
        }
    }

    private fun layoutItems(recycler: RecyclerView.Recycler) {
        // All attached views go to scrap so collectViewData can take them up again; whatever stays
        // unused is recycled at the end.
        detachAndScrapAttachedViews(recycler)

        dragStart?.let { drag ->
            var offsetTop = 0
            val views = collectViewData(recycler, layout = true)
            views.forEachIndexed { index, data ->
                data.apply {
                    var currentRight = rect.right
                    var currentHeight = rect.height()
                    val currentLeft = rect.left
                    // The dragged item keeps drag.viewTop less the scroll, and the others stack
                    // above and below it by their heights.
                    val currentTop = sumHeightsBetween(index, drag.pos, views) + drag.viewTop - scrollOffset

                    // The first item's unscrolled top, used below to size the last item and
                    // totalHeight.
                    if(index == 0) offsetTop = scrollOffset + currentTop

                    // Data-class equality with the last element; each entry holds its own view, so
                    // only the final item matches.
                    if (this == views.last()) {
                        if (!scrollable) {
                            // Without scrolling, the last item is stretched by offsetTop.
                            currentHeight += offsetTop
                        }
                        totalHeight = currentTop + offsetTop
                    }

                    val childParams = view.layoutParams as RecyclerView.LayoutParams
                    // Decoration insets are taken off each side so the view sits inside its
                    // decorated bounds.
                    val padding = Rect(getLeftDecorationWidth(view), getTopDecorationHeight(view), getRightDecorationWidth(view), getBottomDecorationHeight(view))

                    view.layout(
                        currentLeft + padding.left,
                        currentTop + padding.top,
                        currentRight - padding.right,
                        currentHeight + currentTop - padding.bottom
                    )
                }
            }
        } ?: run {
            var offsetTop = 0
            val views = collectViewData(recycler, layout = true)
            // Moves the item at dragEnd.pos to dragEnd.viewTop: a rect top of 450 with viewTop 120
            // gives offsetTop 330, so every item moves up 330.
            views.forEachIndexed { index, data ->
                if (index == dragEnd?.pos) {
                    offsetTop = data.rect.top - (dragEnd?.viewTop ?: 0)
                }
            }

            views.forEach { data ->
                data.apply {
                    val childParams = view.layoutParams as RecyclerView.LayoutParams
                    val padding = Rect(getLeftDecorationWidth(view), getTopDecorationHeight(view), getRightDecorationWidth(view), getBottomDecorationHeight(view))

                    view.layout(
                        rect.left + padding.left,
                        rect.top - offsetTop + padding.top,
                        rect.right - padding.right,
                        rect.bottom - offsetTop - padding.bottom
                    )
                }
            }

            onOffsetChanged(offsetTop)

            if (dragEnd != null && scrollOffset < 0) {
                getChildAt(0)?.context?.let { context ->
                    CenteredSmoothScroller(context, scrollOffset).apply { targetPosition = 0 }.also { startSmoothScroll(it) }
                }
            }
            // With both cleared, the next drag measures afresh, and this alignment applies for one
            // pass only.
            totalHeight = null
            dragEnd = null
        }

        // Copied first because recycleView removes entries from the scrap list while it is being
        // walked.
        recycler.scrapList
            .toList()
            .forEach { recycler.recycleView(it.itemView) }
    }

    private class CallbackSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        private val snapDimen = context.resources.getDimensionPixelSize(2131165354)
        val onStopCallback: () -> Unit = {}

        override fun onStop() {
            super.onStop()
            onStopCallback.invoke()
        }

        /**
         * Returns boxEnd - viewEnd whatever the snap preference, so the target's bottom meets the
         * box's bottom: box 0..1000 and view 1200..1300 give -300.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int = (boxEnd - boxStart) - (viewEnd - viewStart) + (boxStart - viewStart)
    }
}
