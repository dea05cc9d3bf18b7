/*
 * Snaps a RecyclerView so that the child nearest the middle of the scrolling axis ends up
 * centered. attachToRecyclerView registers a single scroll listener. When scrolling settles to
 * idle with a snap pending, that listener asks findSnapView for the closest child, gets the offset
 * from calculateDistanceToFinalSnap and smooth-scrolls by it. The search and the distance share
 * cached OrientationHelpers, which are rebuilt whenever the layout manager they wrap changes.
 * Child centers come from view x/y, so translation is counted. smoothScrollToPosition reuses the
 * same distance math for rows that are already laid out.
 */
package app.ui.collapse

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterSnapHelper : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    /**
     * Every state change arms this, except an idle one that finds it already armed; that idle
     * change runs the snap and disarms it.
     */
    private var snapPending: Boolean = false
    private var recyclerView: RecyclerView? = null

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && snapPending) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // findSnapView returns null when no child is attached; then no scroll is
                    // issued, but the flag still clears.
                    val snapView: View? = this@CenterSnapHelper.findSnapView(recyclerView.layoutManager)

                    if (snapView != null) {
                        val snapDistance: IntArray =
                            this@CenterSnapHelper.calculateDistanceToFinalSnap(recyclerView.layoutManager!!, snapView)

                        // A positive dx scrolls content toward the end, so a child to the right of
                        // center moves left into the middle.
                        recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1])
                    }
                }
                snapPending = false
            } else {
                snapPending = true
            }
        }
    }

    /**
     * The LinearSnapHelper implementation is not called, so the base class sets up no fling
     * handling; snapping comes only from the listener above and from smoothScrollToPosition. A
     * null argument just detaches the listener.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        val oldRecyclerView: RecyclerView? = this.recyclerView
        val listener: RecyclerView.OnScrollListener = scrollListener
        oldRecyclerView?.removeOnScrollListener(listener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(listener)
        // The cached helpers wrap the old layout manager, so they are dropped.
        this.horizontalHelper = null
        this.verticalHelper = null
    }

    /**
     * Returns [dx, dy]; any axis the layout manager cannot scroll gets 0.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray {
        val out: IntArray = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            var helper: OrientationHelper? = this.horizontalHelper
            // The identity check on the wrapped layout manager rebuilds the helper after a layout
            // manager swap.
            if (helper == null || helper.layoutManager !== layoutManager) {
                helper = OrientationHelper.createHorizontalHelper(layoutManager)
                this.horizontalHelper = helper
            }
            out[0] = distanceToCenter(layoutManager, targetView, helper!!)
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            var helper: OrientationHelper?
            if (this.verticalHelper.also {
                    helper = it
                } == null || helper?.layoutManager !== layoutManager) {
                helper = OrientationHelper.createVerticalHelper(layoutManager)
                this.verticalHelper = helper
            }
            out[1] = distanceToCenter(layoutManager, targetView, helper!!)
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager == null) {
            return null
        }
        // When both axes can scroll, vertical is chosen here, while calculateDistanceToFinalSnap
        // still fills both entries.
        if (layoutManager.canScrollVertically()) {
            var helper: OrientationHelper?
            helper = verticalHelper
            if (helper == null || helper.layoutManager !== layoutManager) {
                helper = OrientationHelper.createVerticalHelper(layoutManager)
                this.verticalHelper = helper
            }
            return findCenterView(layoutManager, helper!!)
        } else {
            // Returns null when neither axis scrolls.
            if (!layoutManager.canScrollHorizontally()) {
                return null
            }

            var helper: OrientationHelper?
            helper = horizontalHelper
            if (helper == null || helper.layoutManager !== layoutManager) {
                helper = OrientationHelper.createHorizontalHelper(layoutManager)
                this.horizontalHelper = helper
            }
            return findCenterView(layoutManager, helper!!)
        }
    }

    /**
     * Signed gap from the container's center to the child's center on the helper's axis. Example
     * with clipToPadding, width 1080 and padding 40 on each side: startAfterPadding 40, totalSpace
     * 1000, container center 540; a child at x 700 with width 200 centers at 800, giving 260.
     */
    private fun distanceToCenter(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper,
    ): Int {
        // The axis is picked by whether helper is the cached horizontal one, and callers pass the
        // cached fields.
        val childCenter: Int =
            (
                if (helper == this.horizontalHelper) {
                    (targetView.x + (targetView.width / 2)).toInt()
                } else {
                    (targetView.y + (targetView.height / 2)).toInt()
                }
                )
        val containerCenter: Int
        if (layoutManager.clipToPadding) {
            containerCenter = helper.startAfterPadding + (helper.totalSpace / 2)
        } else {
            // Without clipping, the center is half of end, which is the layout manager's full size
            // on that axis.
            containerCenter = helper.end / 2
        }
        return childCenter - containerCenter
    }

    /**
     * Scans only the children currently attached and returns null when there are none. It keeps
     * the child whose center is nearest, measured the same way as in distanceToCenter.
     */
    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper,
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        val center: Int
        if (layoutManager.clipToPadding) {
            center = helper.startAfterPadding + (helper.totalSpace / 2)
        } else {
            center = helper.end / 2
        }
        // Starting at MAX_VALUE makes sure the first child always becomes the candidate.
        var absClosest: Int = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child: View = layoutManager.getChildAt(i)!!
            val childCenter: Int =
                (
                    if (helper == this.horizontalHelper) {
                        (child.x + (child.width / 2)).toInt()
                    } else {
                        (child.y + (child.height / 2)).toInt()
                    }
                    )
            val absDistance: Int = abs((childCenter - center))
            /** if child center is closer than previous closest, set it as closest  */
            if (absDistance < absClosest) {
                // The strict comparison means that on a tie the child with the lower index,
                // visited first, is kept.
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    /**
     * Brings the item at position to the center. Nothing happens before attach or without a layout
     * manager. An item that is not laid out is first scrolled near by RecyclerView, then centered
     * by the idle listener.
     */
    fun smoothScrollToPosition(position: Int) {
        recyclerView?.let { rv: RecyclerView ->
            rv.layoutManager?.let { layoutManager: RecyclerView.LayoutManager ->
                val viewHolder: RecyclerView.ViewHolder? = rv.findViewHolderForAdapterPosition(position)

                if (viewHolder != null) {
                    val snapDistance: IntArray =
                        calculateDistanceToFinalSnap(layoutManager, viewHolder.itemView)
                    rv.smoothScrollBy(snapDistance[0], snapDistance[1])
                }
                /**
                 * scrolls by position ONLY if the target view is not already
                 * laid out by recycler.
                 */
                else {
                    rv.smoothScrollToPosition(position)
                }
            }
        }
    }
}
