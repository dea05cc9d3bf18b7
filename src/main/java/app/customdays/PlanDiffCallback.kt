/*
 * Compares two snapshots of custom plans for DiffUtil. Entries with the same id count as the same
 * item, and their contents match only when the whole entities are equal.
 */
package app.customdays

import androidx.recyclerview.widget.DiffUtil
import app.customplan.CustomPlanEntity

class PlanDiffCallback(
        val oldItems: List<CustomPlanEntity>,
        val newItems: List<CustomPlanEntity>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

}
