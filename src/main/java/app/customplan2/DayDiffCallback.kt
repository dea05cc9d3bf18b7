/*
 * DiffUtil callback for lists that start with adapter.headerCount header rows. Each adapter
 * position is shifted by that count into an index of the old or new day list. Days are matched by
 * the id that idExtractor returns and compared for content with equals.
 */
package app.customplan2

import androidx.recyclerview.widget.DiffUtil
import com.gartedor.fitness.common.model.MutableCustomDay

internal class DayDiffCallback(
    val adapter: DayAdapterBase<*>,
    val idExtractor: (MutableCustomDay) -> String,
    val oldList: List<MutableCustomDay>,
    val newList: List<MutableCustomDay>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemOffset = oldItemPosition - adapter.headerCount
        val newItemOffset = newItemPosition - adapter.headerCount
        // When both positions fall in the day range, the days are compared. Otherwise at least one
        // is a header, and the two match only at the same header slot. With headerCount 2, old 1
        // and new 1 give offsets -1 and -1, so true; old 1 and new 2 give -1 and 0, so false.
        return if (oldItemOffset >= 0 && newItemOffset >= 0) {
            oldList[oldItemOffset] == newList[newItemOffset]
        } else {
            oldItemOffset == newItemOffset
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItemOffset = oldItemPosition - adapter.headerCount
        val newItemOffset = newItemPosition - adapter.headerCount
        return if (oldItemOffset >= 0 && newItemOffset >= 0) {
            val oldItemId = idExtractor(oldList[oldItemOffset])
            val newItemId = idExtractor(newList[newItemOffset])
            oldItemId == newItemId
        } else {
            oldItemOffset == newItemOffset
        }
    }

    /**
     * Both sizes add the same current headerCount, so header rows never show up as inserted or
     * removed.
     */
    override fun getNewListSize(): Int = newList.size + adapter.headerCount

    override fun getOldListSize(): Int = oldList.size + adapter.headerCount
}
