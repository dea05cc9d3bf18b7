/*
 * Feeds a horizontal month picker: each position is one month, counted from the from month of the
 * current DatesToShow range. Labels and click results come from a single shared GregorianCalendar
 * that is reset to the start month for each lookup. The selected position is kept in selectedIndex
 * and marked by a visible divider. Selection changes go out as payload notifications, so only the
 * divider of the affected items is updated.
 */
package com.gartedor.fitness.ui.progress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import app.binding.LabeledDividerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.max

class DateSelectorAdapter : RecyclerView.Adapter<DateSelectorAdapter.DateSelectorViewHolder>() {

    /**
     * Example for the setter below: if the old range started at value 10 and the new one starts at
     * 8, diff is 2, and a selection at 3 moves to 5, which is the same month counted from the new
     * start; a result below 0 is clamped to 0.
     */
    var datesToShow: ProgressViewModel.DatesToShow? = null

        set(value) {
            // Shift the selection so it stays on the same month when the range start moves
            val diff = field?.from?.let { old -> value?.from?.let { new -> old.value - new.value } } ?: 0
            field = value
            selectedIndex = max(0, selectedIndex + diff)
            notifyDataSetChanged()
        }

    private var selectedIndex = 0

    /**
     * "MMMM" formats the full month name in the default locale, so each item is labelled by its
     * month only, without a year.
     */
    private val dateFormatter = SimpleDateFormat("MMMM")

    /**
     * This calendar is shared, mutable state used by dateForPosition and monthForPosition; each
     * call resets it before use.
     */
    private val cal = GregorianCalendar()

    var onMonthSelected: ((Int, ProgressViewModel.MonthToShow) -> Unit)? = null

    /**
     * The calendar is set to the 1st of the start month at midnight and then moved forward
     * position months, so each position falls on the first of its month. The month is used as the
     * Calendar's zero-based month. With no range set, the result is the current date.
     */
    fun dateForPosition(position: Int): Date {
        val datesToShow = datesToShow ?: return Date()
        with(cal) {
            set(datesToShow.from.year, datesToShow.from.month, 1, 0, 0, 0)
            add(Calendar.MONTH, position)
        }
        return cal.time
    }

    /**
     * Both ends of the range are included, so a range whose from and to values are 10 and 12 gives
     * 3 items.
     */
    override fun getItemCount(): Int {
        val datesToShow = datesToShow ?: return 0
        return datesToShow.to.value - datesToShow.from.value + 1
    }

    /**
     * Returns the month that matches dateForPosition, with the zero-based month read back from the
     * calendar. With no range set, it returns MonthToShow(0, 0).
     */
    fun monthForPosition(position: Int): ProgressViewModel.MonthToShow {
        val datesToShow = datesToShow ?: return ProgressViewModel.MonthToShow(0, 0)
        cal.set(datesToShow.from.year, datesToShow.from.month, 1, 0, 0, 0)
        cal.add(Calendar.MONTH, position)
        return ProgressViewModel.MonthToShow(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH)
        )
    }

    /**
     * The inverse of monthForPosition: the month's value minus the range start's value. With no
     * range set, it returns 0.
     */
    fun positionForMonth(date: ProgressViewModel.MonthToShow): Int {
        val datesToShow = datesToShow ?: return 0
        return date.value - datesToShow.from.value
    }

    /**
     * Both the old and the new position are notified with the selection payload, so only their
     * dividers are redrawn; setting the same index again sends no notification.
     */
    fun setSelectedItem(index: Int) {
        val oldSelectedIndex = selectedIndex
        selectedIndex = index
        if (index != oldSelectedIndex) {
            notifyItemChanged(oldSelectedIndex, CHANGE_SELECTION_STATE)
            notifyItemChanged(selectedIndex, CHANGE_SELECTION_STATE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateSelectorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_date_item, parent, false)
        return DateSelectorViewHolder(LabeledDividerBinding.bind(view))
    }

    /**
     * An empty payload list means a full rebind. Any payload means only the selection changed, and
     * then only the divider is updated.
     */
    override fun onBindViewHolder(holder: DateSelectorViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.setSelected(position == selectedIndex, true)
        }
    }

    override fun onBindViewHolder(holder: DateSelectorViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class DateSelectorViewHolder(private val binding: LabeledDividerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener reports the position this holder was bound at, together with the
         * month for that position.
         */
        fun bind(position: Int) {
            binding.label.text = dateFormatter.format(dateForPosition(position))
            setSelected(position == selectedIndex, false)
            itemView.setOnClickListener {
                onMonthSelected?.invoke(position, monthForPosition(position))
            }
        }

        fun setSelected(selected: Boolean, animate: Boolean) {
            binding.divider.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        private const val CHANGE_SELECTION_STATE = "selection"
    }
}
