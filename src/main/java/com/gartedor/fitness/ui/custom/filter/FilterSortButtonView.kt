package com.gartedor.fitness.ui.custom.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.filtersort.FilterItemModel
import app.filtersort.FilterSortListener

class FilterSortButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val filterButtonView: View
    val sortButtonView: View
    val countView: TextView
    private var listener: FilterSortListener? = null

    /**
     * Shows the number of active filters, so three filters show "3". An empty list hides the badge
     * with GONE, so it takes no space.
     */
    fun showFilterCount(filters: List<ExploreFilter>) {
        val hasFilters = filters.isNotEmpty()
        if (hasFilters) {
            countView.text = filters.size.toString()
            countView.visibility = View.VISIBLE
        } else {
            countView.visibility = View.GONE
        }
    }

    fun setListener(listener: FilterSortListener) {
        this.listener = listener
        // The click lambdas read this.listener when tapped, so each call replaces both the target
        // and the handlers.
        filterButtonView.setOnClickListener { this.listener?.onFilterClick() }
        sortButtonView.setOnClickListener { this.listener?.onSortClick() }
    }

    /** The results screens' name for setListener. */
    fun setFilterSortListener(listener: FilterSortListener) = setListener(listener)

    /** The plan results' secondary filters, shown as the badge count. */
    fun setSelectedFilters(filters: List<ExploreFilter>) = showFilterCount(filters)

    /** The workout results' filter chips, shown as the badge count of their filters. */
    fun setActiveFilters(items: List<FilterItemModel>) = showFilterCount(items.map { it.filter })

    /** The workout results' name for setActiveFilters. */
    fun submitList(items: List<FilterItemModel>) = setActiveFilters(items)

    /** Called after the results reload: releases a pressed filter or sort button. */
    fun dismiss() {
        filterButtonView.isPressed = false
        sortButtonView.isPressed = false
    }

    init {
        val view = inflate(context, R.layout.include_filter_sort_button, this)
        filterButtonView = view.findViewById(R.id.custom_filter)
        sortButtonView = view.findViewById(R.id.custom_sort)
        countView = view.findViewById(R.id.filter_count)
    }
}
