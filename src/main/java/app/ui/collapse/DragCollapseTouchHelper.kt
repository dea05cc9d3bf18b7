/*
 * Drives explicit vertical drag-reordering in a RecyclerView whose layout manager is a
 * DragCollapseLayoutManager and whose adapter is a CollapsingAdapter. attachToRecyclerView must
 * run first, because it fills the lateinit fields. startDrag then hands a holder to
 * ItemTouchHelper. onSelectedChanged records the start position and dragStart and puts the adapter
 * into dragging mode. onMove moves the views and tracks the target. clearView reports the net move
 * to moveListener, leaves dragging mode and records dragEnd.
 */
package app.ui.collapse

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.ui.common.DragCollapseLayoutManager

class DragCollapseTouchHelper {
    private lateinit var layoutManager: DragCollapseLayoutManager
    private lateinit var recyclerView: RecyclerView

    private var fromPosition = 0
    private var toPosition = 0

    /**
     * Called once per drag, on release, and only when the item ended somewhere other than where it
     * started.
     */
    var moveListener: DragMoveListener? = null

    /** The same listener, under the name the plan editor sets it by. */
    var dragMoveListener: DragMoveListener? by ::moveListener

    /** ItemTouchHelper which handles actual drag setup */
    private val itemTouchHelper by lazy {
        // Lazy, so that callback, declared below, is already initialized when ItemTouchHelper is
        // built.
        ItemTouchHelper(callback)
    }

    private val callback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0,
    ) {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            holder: RecyclerView.ViewHolder,
        ): Int {
            // only allow drag if the view implements DragStateAware
            var flags = 0
            if (holder is DragStateAware) {
                flags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
            return ItemTouchHelper.Callback.makeMovementFlags(flags, 0)
        }

        // Swiping is off, since the swipe direction flags are 0.
        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) { /* no-op */ }

        override fun onMove(
            recyclerView: RecyclerView,
            fromHolder: RecyclerView.ViewHolder,
            toHolder: RecyclerView.ViewHolder,
        ): Boolean {
            return recyclerView.adapter?.let { adapter ->
                if (fromHolder is DragStateAware && toHolder is DragStateAware) {
                    // Only the views move here; the data order is left to moveListener when the
                    // drag ends.
                    toPosition = toHolder.adapterPosition
                    adapter.notifyItemMoved(
                        fromHolder.adapterPosition,
                        toHolder.adapterPosition,
                    )
                    true
                } else {
                    false
                }
            } ?: false
        }

        override fun isLongPressDragEnabled(): Boolean {
            // we always want to start dragging explicitly
            return false
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                fromPosition = viewHolder.adapterPosition
                toPosition = fromPosition
                // Cleared first so that no dragStart from an earlier drag survives when the view
                // is not found.
                layoutManager.dragStart = null

                val view = layoutManager.findViewByPosition(fromPosition)
                if (view != null) {
                    // Records the decorated top plus the layout manager's scrollOffset at the
                    // moment of pick-up.
                    layoutManager.dragStart = DragCollapseLayoutManager.DragInfo(
                        viewHolder.adapterPosition,
                        layoutManager.getDecoratedTop(view) + layoutManager.scrollOffset,
                    )
                }
                draggableAdapter.setDragging(true)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // A drag from 2 to 5 calls move(2, 5); dropping back at 2 calls nothing.
            if (fromPosition != toPosition) {
                moveListener?.move(fromPosition, toPosition)
            }
            draggableAdapter.setDragging(false)
            layoutManager.dragStart = null
            // Looks up the dropped view at its final position; dragEnd stores its plain top,
            // without scrollOffset, or null if it is not laid out.
            val view = layoutManager.findViewByPosition(toPosition)
            layoutManager.dragEnd = if (view != null) {
                DragCollapseLayoutManager.DragInfo(toPosition, view.top)
            } else {
                null
            }
            draggableAdapter.endOfDragging()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // The cast throws if the layout manager is missing or of another type.
        this.layoutManager = recyclerView.layoutManager
            .let { m ->
                m as DragCollapseLayoutManager
                m
            }
        this.recyclerView = recyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Read on each use, so it follows adapter swaps; the cast throws if the adapter is not a
     * CollapsingAdapter.
     */
    private val draggableAdapter: CollapsingAdapter
        get() = recyclerView.adapter as CollapsingAdapter

    /**
     * Begin a new drag session for the given viewHolder
     *
     * @param viewHolder the view holder to drag
     */
    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        // A drag starts only if the callback grants a drag flag and the holder's view is a direct
        // child of the attached RecyclerView; the helper resets its tracker and offsets first.
        itemTouchHelper.startDrag(viewHolder)
    }
}
