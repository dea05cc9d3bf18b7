/*
 * Shows a list of sort options in a bottom sheet and reports the one the user taps. The options
 * and the callback come in through the constructor. onViewCreated copies the options into a
 * RecyclerView adapter whose rows are SortRadioButton views. A tap sends the row's title to
 * SortOptionClickListener. It finds the first option with that title, passes it to listener and
 * dismisses the sheet.
 */
package com.gartedor.fitness.ui.custom.sort

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import app.sheet.BaseBottomSheetFragment
import app.sheet.ToolbarModel
import app.lambda.SortItemModel
import ui.helpers.inflate

class SortOptionsAdapter(val sortingOptions: List<SortItemModel> = emptyList(),
                         val listener: OnSortingOptionChosenListener? = null): BaseBottomSheetFragment() {

    /**
     * Created once per fragment instance on first use and reused when the view is rebuilt. The
     * click listener holds this sheet so it can read sortingOptions and dismiss it.
     */
    private val sortAdapter: SortItemAdapter by lazy {
        SortItemAdapter(SortOptionClickListener(this))
    }
    interface OnSortingOptionChosenListener {
        fun onSortOptionSelected(item: SortItemModel)
    }
    class SortItemViewHolder(itemView: View, val listener: SortRadioButton.OnSortOptionListener) :
        RecyclerView.ViewHolder(itemView) {

        val sortRadioButton: SortRadioButton = itemView.findViewById(R.id.rb_sorting_option)
    }

    class SortItemAdapter(private val listener: SortRadioButton.OnSortOptionListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<SortItemModel>()
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only creates SortItemViewHolder.
            val itemHolder = holder as SortItemViewHolder
            val sortValue = items[position]
            val sportName = sortValue.title
            itemHolder.sortRadioButton.bind(sportName, sortValue.selected, itemHolder.listener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return SortItemViewHolder(parent.inflate(R.layout.sort_adapter_item), listener)
        }

    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun isFabVisible(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sheetBinding = binding!!
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreates has no options and no listener, so it closes.
        if (listener == null) return dismiss()
        sheetBinding.recyclerView.adapter = sortAdapter
        val optionsAdapter = sortAdapter
        // Clearing first matters because sortAdapter outlives the view; without it, a rebuilt view
        // would list each option twice.
        optionsAdapter.items.clear()
        optionsAdapter.items.addAll(sortingOptions)
        optionsAdapter.notifyDataSetChanged()
    }

    /**
     * The sheet title is the sort-by label, with the cancel and reset buttons hidden.
     */
    override val toolbarModel: ToolbarModel get() {
        val label = resources.getString(R.string.lbl_sort_by)
        return ToolbarModel(label, shouldShowCancelButton = false, shouldShowResetButton = false)
    }

    @ColorInt
    override fun getBackgroundColor(): Int {
        return resources.getColor(R.color.destroy, null)
    }
}
