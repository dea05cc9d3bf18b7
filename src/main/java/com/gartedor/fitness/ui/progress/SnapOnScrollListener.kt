/*
 * Scroll callbacks pass through only when the chosen behavior admits them; each one asks the snap
 * helper for the current snap position and reports it only if it differs from the last position
 * stored.
 */
package com.gartedor.fitness.ui.progress

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [onSnapPositionChangeListener] when the position the snap helper would settle on changes,
 * while scrolling or once scrolling stops, as [behavior] says.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null,
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE,
    }

    /**
     * Starts at NO_POSITION, so the first valid snap position is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifyIfChanged(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        // A NO_POSITION result is never reported and never stored.
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChange(position)
            // Stored even when no listener is set, so a change made then is not reported later to
            // a listener added afterwards.
            snapPosition = position
        }
    }
}
