/*
 * Shows saved custom days as cards in a RecyclerView, preceded by one header row that holds the
 * sort-by control. Data comes from the RealmRecyclerAdapter base as adapterData, and adapter
 * positions are shifted by one to skip the header. The header hides itself when the data is empty.
 * User actions go to a DayActionListener that the hosting fragment sets, and emptyState lets the
 * host watch whether the list is empty.
 */
package app.customdays

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.errors.ItemBinding
import app.errors.LinkedBinding
import app.goal.SortOrder
import app.ui.collapse.RealmRecyclerAdapter
import com.gartedor.fitness.R
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.getResString

class CustomDayAdapter : RealmRecyclerAdapter<SavedCustomDay, RecyclerView.ViewHolder>() {
    /**
     * Null until the host assigns it; without it the header shows the alphabetical sort text.
     */
    @JvmField var listener: DayActionListener? = null
    /**
     * Writable inside the adapter, exposed read-only through emptyState.
     */
    val emptyStateData = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> = emptyStateData
    val hasHeader = true

    override fun updateEmptyState() {
        // Posts only on a change, then rebinds row 0 so the header reapplies its GONE or VISIBLE
        // state; postValue delivers later on the main thread, so observers see the new value
        // asynchronously.
        if (emptyStateData.value != adapterData?.isEmpty()) {
            emptyStateData.postValue(adapterData?.isEmpty())
            notifyItemChanged(0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The header occupies row 0, so row 3 maps to adapterData index 2.
        val position = if (hasHeader) pos - 1 else pos

        if (holder is DayViewHolder) {
            val sortedDays = adapterData ?: return
            val day = sortedDays[position] ?: return
            val res = holder.itemView.resources
            holder.binding.run {
                cardTitle.text = day.name
                // The subtitle is set only when the day has an actualDay.
                day.actualDay?.let {
                    cardSubtitle.text = res.getQuantityString(R.plurals.ExercisePlural, it.exercises.size, it.exercises.size)
                }
                val uuid = day.uuid

                card.setOnClickListener(DayClickListener(this@CustomDayAdapter, day))
                cardToolbar.setOnMenuItemClickListener(ProgrammeToolbarListener(this@CustomDayAdapter, uuid))
            }
        } else if (holder is ItemViewHolder) {
            val sortString = getResString(listener?.getSortOrder() ?: SortOrder.Alpha, holder.binding.tvSortBy.context)
            holder.binding.run {
                tvSortBy.text = sortString
            }

            holder.binding.btnSortBy.setOnClickListener(SortButtonClickListener(0, this))

            // Hidden only for a loaded, empty list; null data keeps the header visible.
            if (adapterData != null && adapterData!!.size == 0) {
                holder.itemView.visibility = View.GONE
            } else {
                holder.itemView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the sort-by header, every other type is a day card
        return if (viewType != 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_programme, parent, false)

            DayViewHolder(ItemBinding.bind(view))
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LinkedBinding.bind(inflater.inflate(R.layout.linked_with_filter_footer, parent, false))
            ItemViewHolder(binding)
        }
    }

    interface DayActionListener {
        fun share(id: String)
        fun setSortOrder(sortOrder: SortOrder)
        fun getSortOrder(): SortOrder
        fun openEditor(id: String)
        fun openDetails(id: String)
        fun confirmDelete(id: String)
    }
}

/**
 * The sort-by button of the saved workouts header: a popup of the sort orders whose choice goes to
 * the adapter's listener (SortPopupListener).
 */
class SortButtonClickListener(
    private val kind: Int,
    private val adapter: CustomDayAdapter
) : View.OnClickListener {
    /**
     * Builds a fresh popup anchored to the tapped button on every click.
     */
    override fun onClick(view: View) {
        val popup = PopupMenu(view.context, view)
        popup.inflate(R.menu.menu_plan_list_sort)
        popup.setOnMenuItemClickListener(SortPopupListener(adapter))
        popup.show()
    }
}
