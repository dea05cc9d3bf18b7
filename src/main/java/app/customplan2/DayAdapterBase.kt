/*
 * Adapter base that puts headerCount header rows before the day rows. The item count is the sum of
 * the two, positions below headerCount report the header view type and every other position
 * reports the day type.
 */
package app.customplan2

import androidx.recyclerview.widget.RecyclerView

abstract class DayAdapterBase<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var headerCount: Int = 0

    abstract fun getDayCount(): Int

    final override fun getItemCount(): Int = headerCount + getDayCount()

    final override fun getItemViewType(position: Int): Int {
        return if (position < headerCount) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_DAY
        }
    }
}

private const val VIEW_TYPE_DAY = 101
private const val VIEW_TYPE_HEADER = 100
