/*
 * Adapter that holds the day list and replaces it through setDays with a DiffUtil pass, so only
 * changed rows are rebound; stable ids come from the day ids.
 */
package app.customplan2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.common.model.MutableCustomDay

abstract class DayListAdapter<VH : RecyclerView.ViewHolder> : DayAdapterBase<VH>() {

    var items: ArrayList<MutableCustomDay> = ArrayList()

    final override fun getDayCount(): Int = items.size

    open fun onDaysChanged() {}

    fun setDays(value: List<MutableCustomDay>) {
        val old = items
        // items is reassigned rather than mutated, so old stays intact as the baseline for the
        // diff.
        items = ArrayList(value.map { it.copy(id = it.id) })
        val diff = DiffUtil.calculateDiff(DayDiffCallback(this, DayIdExtractor(), old, items))
        diff.dispatchUpdatesTo(this)
        // Only a change in size triggers onDaysChanged, not a pure reorder or edit.
        if (old.size != items.size) {
            onDaysChanged()
        }
    }

    final override fun getItemId(position: Int): Long {
        // Header positions give a negative index and get NO_ID; for example, headerCount 1 and
        // position 0 give -1.
        val index = position - headerCount
        return if (index in items.indices) items[index].id.hashCode().toLong() else RecyclerView.NO_ID
    }
}
