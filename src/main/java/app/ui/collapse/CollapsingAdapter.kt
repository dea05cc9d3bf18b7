package app.ui.collapse

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface CollapsingAdapter {
    fun isDragging(): Boolean
    fun setDragging(dragging: Boolean)
    /** By default a holder that is not DragStateAware is hidden for the drag (see bindDragState). */
    fun handleNonDraggableItem(holder: RecyclerView.ViewHolder) =
        DraggableAdapterHelper.bindDragState(holder, this)
    fun endOfDragging()

    /**
     * Applies and strips the "collapse" payloads, returning the payloads left to bind.
     */
    fun consumeCollapsePayload(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>): MutableList<Any> =
        DraggableAdapterHelper.bindWithPayloads(this, holder, payloads)

    /** The same as consumeCollapsePayload, under the name the plan day list calls. */
    fun bindWithPayloads(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>): MutableList<Any> =
        consumeCollapsePayload(holder, payloads)

    object DraggableAdapterHelper {
        fun bindWithPayloads(
            adapter: CollapsingAdapter,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ): MutableList<Any> {
            // The caller's list is copied before "collapse" is removed, so it is never mutated;
            // with no "collapse" entry the same list is returned.
            var updatedPayloads: MutableList<Any> = payloads
            if (updatedPayloads.contains("collapse")) {
                if (holder is DragStateAware) {
                    holder.setDragging(adapter.isDragging())
                } else {
                    adapter.handleNonDraggableItem(holder)
                }
                updatedPayloads = updatedPayloads.toMutableList()
                updatedPayloads.remove("collapse")
            }
            return updatedPayloads
        }

        // Holders that are not Draggable are hidden (GONE) for the whole drag and shown again
        // afterwards.
        fun bindDragState(holder: RecyclerView.ViewHolder, adapter: CollapsingAdapter) {
            if (holder is Draggable) {
                holder.setDragging(adapter.isDragging())
            } else {
                holder.itemView.visibility = (if (adapter.isDragging()) View.GONE else View.VISIBLE)
            }
        }
    }
}
