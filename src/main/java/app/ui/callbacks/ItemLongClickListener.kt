/*
 * On long press, tells the adapter's listener that a drag began for this holder, hides the
 * keyboard, then moves focus to the drag bar.
 */
package app.ui.callbacks

import android.view.View
import com.gartedor.fitness.ui.custom.edit.CustomExerciseAdapter
import ui.helpers.ViewInflater

internal class ItemLongClickListener(
    private val adapter: CustomExerciseAdapter,
    private val viewHolder: CustomExerciseAdapter.ExerciseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.listener?.onDragStarted(viewHolder)
        ViewInflater.hideKeyboard(
            viewHolder.itemView.context,
            viewHolder.itemView
        )
        viewHolder.dragBar.requestFocus()
        // Returning true consumes the long press.
        return true
    }
}
