package com.gartedor.fitness.ui.custom.sort

/**
 * Handles clicks on sort options in the sort options sheet.
 *
 */
internal class SortOptionClickListener(private val adapter: SortOptionsAdapter) :
    SortRadioButton.OnSortOptionListener {
    /**
     * first throws NoSuchElementException when no option has this title. With duplicate titles,
     * the earliest one wins. The choice is reported before the sheet is dismissed.
     */
    override fun onSortOptionSelected(sportName: String) {
        val listener = adapter.listener
        val filtered =
            adapter.sortingOptions.first { sport -> sport.title == sportName }
        listener?.onSortOptionSelected(filtered)
        adapter.dismiss()
    }
}
