/*
 * Runs the search screen: it inflates the list binding, sends typed queries through a debouncing
 * listener, and rebuilds the adapter's rows whenever the view model's results or recent searches
 * change. Data flows from the search view to the view model, and back through LiveData observers
 * into updateSections, which fills a sticky-header RecyclerView. Row events come back through the
 * inner SearchListener, which tracks the click, navigates, toggles sections or edits recent
 * searches. The binding and adapter exist only between onCreateView and onDestroyView, so every
 * method that touches them must run inside that window.
 */
package com.gartedor.fitness.ui.search.view

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.binding.SearchListBinding
import app.di.ActionViewAuthor
import app.di.ViewPlanPreviewDirections
import app.goal.Gender
import app.search.ui.InjectableFragment
import app.search.ui.SearchFocusListener
import app.search.ui.SearchRefreshListener
import app.search.ui.SearchTextListener
import app.search.ui.ShowSearchItemCoroutine
import app.search2.SearchItemPlan
import app.search2.SearchResultItem
import app.ui.DebouncingQueryTextListener
import app.ui.collapse.SearchItemDecoration
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.search.view.SearchAdapter.SearchRow
import com.gartedor.fitness.ui.search.view.SearchAdapter.SearchRow.RecentSearchesRow
import com.gartedor.fitness.ui.search.view.SearchAdapter.SearchRow.SectionRow
import com.gartedor.fitness.ui.search.view.viewmodel.SearchViewModel
import com.jay.widget.StickyHeadersLinearLayoutManager
import kotlinx.coroutines.launch
import extensions.hideKeyboard

public class SearchFragment public constructor() : InjectableFragment() {
    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView so the fragment does not
     * keep the destroyed view hierarchy alive.
     */
    private var _binding: SearchListBinding? = null
    private var adapter: SearchAdapter? = null
    /**
     * Starts true; clearSearchFocus sets it to false, so later resumes leave the search view
     * unfocused.
     */
    var focusOnResume = true

    val viewModel: SearchViewModel by viewModels()
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val hasCollapsingAppBar: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = SearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is destroyed, not only when the fragment itself is removed.
        viewModel.trackSearchExit()
        adapter = null
        _binding = null
    }

    override fun onResume() = with(binding) {
        super.onResume()
        // The focus listener is set again on every resume, replacing any earlier one.
        searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this@SearchFragment))
        if (focusOnResume) searchView.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.toolbarView.setupWithNavController(findNavController())

        val gender = viewModel.useCase.getUserSettings()
        // Only Gender.Female gets the alternate empty message; every other value gets the default
        // one.
        if (gender == Gender.Female) {
            val message = getString(R.string.search_empty_message_female)
            emptyText.text = SpannableString(message)
        } else {
            val message = getString(R.string.search_empty_message)
            emptyText.text = SpannableString(message)
        }


        // Set up adapter and pass row click and expand/collapse handlers
        adapter = SearchAdapter().apply {
            // The listener keeps the binding from this call, so it belongs to the current view
            // only.
            listener = SearchListener(this@with)
        }

        with(list) {
            adapter = this@SearchFragment.adapter
            layoutManager = StickyHeadersLinearLayoutManager<SearchAdapter>(requireContext())

            layoutManager?.isItemPrefetchEnabled = true

            // Add item decoration for spacing between items and end of list
            val spaceBetween = resources.getDimensionPixelOffset(R.dimen.item_decorator_item_spacing)
            val endOfList = resources.getDimensionPixelOffset(R.dimen.item_decorator_end_of_list)
            val itemDecoration = SearchItemDecoration(spaceBetween, endOfList)
            addItemDecoration(itemDecoration)
        }

        viewModel.trackScreen()
        // Renders once from the current values before the observers are attached, which shows
        // recent searches even while results are still null.
        updateSections()
        viewModel.results.observe(viewLifecycleOwner) {
            updateSections()
        }
        // The recent-searches observer below only rebuilds the list for a non-empty list while the
        // query is empty, so an empty result here does not cause a redraw.
        viewModel.loadRecentSearches()

        // Tied to the fragment's lifecycle rather than viewLifecycleOwner.
        val listener = DebouncingQueryTextListener(
            lifecycle = this@SearchFragment.lifecycle,
            onDebouncingQueryTextChange = SearchTextListener(this@SearchFragment),
            onDebouncingQueryTextSubmit = SearchRefreshListener(this@SearchFragment)
        )
        searchView.setOnQueryTextListener(listener)
        viewModel.recentSearches.observe(viewLifecycleOwner) { recentSearches ->
            if (!recentSearches.isNullOrEmpty() && viewModel.query.isEmpty()) {
                updateSections()
            }
        }
    }

    /**
     * Builds sections in a fixed order (workouts, plans, athletes) and skips empty ones, so each
     * SectionRow holds at least one item. For example, 3 workouts, 0 plans and 2 athletes give two
     * SectionRows, each titled with its count.
     */
    private fun updateSections() = with(binding) {
        val rows = mutableListOf<SearchRow>()
        viewModel.results.value?.let { results ->

            // Workouts section
            if (results.workouts.isNotEmpty()) {
                val title = getString(R.string.explore_section_workout, results.workouts.size)
                val isExpanded = viewModel.isSectionExpanded(SearchItemPlan.Workout)
                rows.add(SectionRow(title, results.workouts, isExpanded))
            }

            // Plans section
            if (results.plans.isNotEmpty()) {
                val title = getString(R.string.explore_section_plan, results.plans.size)
                val isExpanded = viewModel.isSectionExpanded(SearchItemPlan.Plan)
                rows.add(SectionRow(title, results.plans, isExpanded))
            }

            // Athletes section
            if (results.athletes.isNotEmpty()) {
                val title = getString(R.string.explore_section_athlete, results.athletes.size)
                val isExpanded = viewModel.isSectionExpanded(SearchItemPlan.Athlete)
                rows.add(SectionRow(title, results.athletes, isExpanded))
            }
        }
        // The empty-state container appears only when a non-empty query produced no result rows,
        // and overscroll is turned off while it shows.
        if (rows.isEmpty() && viewModel.query.isNotEmpty()) {
            container.visibility = View.VISIBLE
            list.overScrollMode = View.OVER_SCROLL_NEVER
        } else {
            container.visibility = View.GONE
            list.overScrollMode = View.OVER_SCROLL_ALWAYS
        }

        // Recent searches are a fallback: they are added only when there are no result rows and
        // the query is empty, so they never appear next to results.
        if (rows.isEmpty()) {
            val recent = viewModel.recentSearches.value
            if (recent?.isNotEmpty() == true && viewModel.query.isEmpty()) {
                rows.add(RecentSearchesRow(viewModel.recentSearches.value ?: emptyList()))
            }
        }

        // Replaces every row and rebinds the whole list instead of computing a diff.
        adapter?.apply {
            this.rows.clear()
            this.rows.addAll(rows)
            notifyDataSetChanged()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Clears SearchView focus, hides the keyboard and stops onResume() from requesting focus again
     */
    fun clearSearchFocus() {
        binding.searchView.clearFocus()
        hideKeyboard()
        focusOnResume = false
    }

    // Handles the row events of the SearchAdapter
    private inner class SearchListener(private val binding: SearchListBinding) :
        SearchAdapter.SearchListener {

        /**
         * The workout branch launches a coroutine and returns at once, so saveRecentSearch runs
         * for every item type without waiting for the workout to open.
         */
        override fun onItemClick(item: SearchResultItem) {
            viewModel.trackSearchItemClick(item)
            val id = item.id
            when (item.type) {
                SearchItemPlan.Athlete -> navigateToAuthor(id)
                SearchItemPlan.Plan -> navigateToPlan(id)
                SearchItemPlan.Workout -> lifecycleScope.launch {
                    showSearchItem(this@SearchFragment, item)
                }
            }
            viewModel.saveRecentSearch()
        }

        override fun onRecentSearchClick(recentText: String) {
            // Passing false fills in the text without submitting, and the query listener still
            // sees the change.
            binding.searchView.setQuery(recentText, false)
            viewModel.trackRecentSearchClick(recentText)
        }

        override fun onClearRecentSearches() {
            viewModel.clearRecentSearches()
            // Redraws directly because the recent-searches observer ignores empty lists, so it
            // would not remove the old row.
            updateSections()
        }

        override fun onSeeAllClick(sectionType: SearchItemPlan) {
            // Both "see all" and a header click toggle the section; only the selected flag
            // differs.
            viewModel.toggleSection(sectionType, selected = true)
            clearSearchFocus()
        }

        override fun onSectionClick(sectionType: SearchItemPlan) {
            viewModel.toggleSection(sectionType, selected = false)
            clearSearchFocus()

            // Scroll to the selected section
            adapter?.let { adapter ->
                var position = 0
                var targetPosition: Int? = null

                for (row in adapter.rows) {
                    if (row is SectionRow) {
                        // Indexing [0] relies on updateSections never adding an empty section.
                        val itemType = row.searchItems[0].type
                        if (itemType == sectionType) {
                            targetPosition = position
                            break
                        }
                        position += row.getVisibleCount() + 1 // +1 for header
                    }
                }

                // If no section of that type is in the list, no scroll happens.
                targetPosition?.let {
                    binding.list.scrollToPosition(it)
                }
            }
        }

        override fun onRemoveRecentSearch(recentSearchHistory: String) {
            viewModel.removeRecentSearch(recentSearchHistory)
        }

        private fun navigateToAuthor(id: String) {
            // Passes the item id and the "search" string to the navigation action.
            val directions = ActionViewAuthor(id, "search")
            findNavController().navigate(directions)
        }

        private fun navigateToPlan(id: String) {
            val directions = ViewPlanPreviewDirections(id, "search")
            findNavController().navigate(directions)
        }
    }

    /** Opens a workout result: ShowSearchItemCoroutine looks up its content type, then navigates. */
    private suspend fun showSearchItem(fragment: SearchFragment, item: SearchResultItem) =
        ShowSearchItemCoroutine(fragment, item).invoke(fragment.lifecycleScope)

    companion object {
        const val defaultIndex = 0
    }
}
