/*
 * Keeps a RecyclerView in step with a live Realm collection: changeListener turns each change set
 * into range notifications, moving every position down by one when hasHeader is set, and
 * getItemCount adds that header row to the result count. updateEmptyState is called on the first
 * delivery, when deletions leave the collection empty, and when every item in it has just been
 * inserted.
 */
package app.ui.collapse

import androidx.recyclerview.widget.RecyclerView
import app.customdays.CustomDayAdapter
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel

abstract class RealmRecyclerAdapter<RO : RealmModel, VH : RecyclerView.ViewHolder> : RealmAdapterBase<RO, VH>() {
    abstract fun updateEmptyState()

    /** The Realm results the adapter shows (the same collection as results). */
    val adapterData: OrderedRealmCollection<RO?>?
        get() = results

    @JvmField val changeListener = object : OrderedRealmCollectionChangeListener<OrderedRealmCollection<RO>> {
        override fun onChange(collection: OrderedRealmCollection<RO>, changeSet: OrderedCollectionChangeSet) {
            if (changeSet.state == OrderedCollectionChangeSet.State.INITIAL) {
                this@RealmRecyclerAdapter.notifyDataSetChanged()

                this@RealmRecyclerAdapter.results?.isEmpty()
                updateEmptyState()
            }

            val grouped = this@RealmRecyclerAdapter as CustomDayAdapter
            val offset = if (grouped.hasHeader) 1 else 0

            val deletionRanges = changeSet.deletionRanges
            // Deletion ranges are walked from last to first so each removal leaves the earlier,
            // still unreported positions valid; e.g. ranges starting at 2 and 7 are removed as 7,
            // then 2.
            for (i in deletionRanges.indices.reversed()) {
                val range = deletionRanges[i]
                this@RealmRecyclerAdapter.notifyItemRangeRemoved(range.startIndex + offset, range.length)
            }

            val insertionRanges = changeSet.insertionRanges
            for (range in insertionRanges) {
                this@RealmRecyclerAdapter.notifyItemRangeInserted(range.startIndex + offset, range.length)
            }

            val modificationRanges = changeSet.changeRanges
            for (range in modificationRanges) {
                this@RealmRecyclerAdapter.notifyItemRangeChanged(range.startIndex + offset, range.length)
            }

            // Example: an empty list that gets 3 inserted items has size 3, equal to the inserted
            // total, so the empty state is refreshed.
            if (deletionRanges.isNotEmpty() && collection.isEmpty()){
                updateEmptyState()
            } else if (insertionRanges.isNotEmpty() && collection.size == insertionRanges.sumOf { it.length }){
                updateEmptyState()
            }
        }
    }

    override fun getItemCount(): Int {
        val grouped = this@RealmRecyclerAdapter as CustomDayAdapter
        val dataCount = results?.size ?: 0
        // Example: 4 results with a header give 5 rows; a null collection gives 0 or 1.
        return dataCount + (if (grouped.hasHeader) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        val grouped = this@RealmRecyclerAdapter as CustomDayAdapter
        return if (position == 0 && grouped.hasHeader) {
            1
        } else if (position == itemCount - 1) {
            3
        } else {
            3
        }
    }
}
