package app.ui.collapse

/**
 * Used to indicate that this view holder contains something that potentially needs to
 * be shuffled around by a DragCollapseLayoutManager
 */
interface DragStateAware {

    /**
     * Receives the adapter's current dragging flag whenever rebound with the "collapse" payload.
     */
    fun setDragging(dragging: Boolean)
}
