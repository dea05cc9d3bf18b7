/*
 * Shows the saved bookmarks as a sectioned list with sticky headers. onCreate starts the load and
 * records the screen view. onViewCreated builds the adapter, layout manager, spacing and swipe
 * helper, then observes view state and events tied to the view's lifecycle. States switch between
 * the empty view and the list, and Content diffs new items into the adapter. Clicks and swipes are
 * reported to the view model, and item clicks also navigate to author, plan or workout screens.
 */
package com.gartedor.fitness.ui.bookmark.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import bookmark.BookmarkItem
import app.bookmark2.BookmarkFragmentBase
import app.bookmark2.BookmarkListFragmentArgs
import app.bookmark2.SpacingItemDecoration
import app.bookmark2.onItemClicked
import app.bookmark2.trackScreenViewed
import com.google.android.material.snackbar.Snackbar
import com.gartedor.fitness.R
import com.jay.widget.StickyHeadersLinearLayoutManager
import app.binding.RecyclerLinearBinding
import app.di.ActionViewAuthor
import app.di.ViewPlanPreviewDirections
import app.bookmark.swipe.BookmarkSwipeCallback
import app.ui.collapse.WorkoutNavigator
import app.followalong.hero.LambdaDispatcher

class BookmarkListFragment : BookmarkFragmentBase(), BookmarkListAdapter.ItemListener,
    BookmarkSwipeCallback.BookmarkSwipeListener {

    private var _binding: RecyclerLinearBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    var adapter: BookmarkListAdapter? = null
    private var layoutManager: StickyHeadersLinearLayoutManager<BookmarkListAdapter>? = null
    /**
     * Throws until onViewCreated has stored the manager.
     */
    val stickyLayoutManager: StickyHeadersLinearLayoutManager<BookmarkListAdapter> get() = layoutManager!!
    private val navArgs by navArgs<BookmarkListFragmentArgs>()
    var snackbar: Snackbar? = null

    val viewModel: BookmarkListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not again when the view is recreated from the back
        // stack; the observers set up later still receive the latest state.
        viewModel.loadBookmarks()
        viewModel.trackScreenViewed(navArgs.tabInformation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerLinearBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before the binding is cleared, since binding throws afterwards; it detaches
        // the adapter from the RecyclerView being destroyed.
        binding.bookmarkListView.adapter = null
        _binding = null
    }

    override fun onPause() {
        // Keeps the snackbar from staying on screen after the fragment is no longer in front.
        snackbar?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BookmarkListAdapter(this)

        // Inside this block a bare adapter or layoutManager means the RecyclerView's own property,
        // so the fragment's fields are reached through this@BookmarkListFragment.
        with(binding.bookmarkListView) {
            adapter = this@BookmarkListFragment.adapter
            layoutManager = StickyHeadersLinearLayoutManager<BookmarkListAdapter>(
                context
            ).also {
                this@BookmarkListFragment.layoutManager = it
            }

            val offsetValue = this@BookmarkListFragment.resources
                .getDimensionPixelOffset(R.dimen.bookmark_section_header_offset)
            addItemDecoration(SpacingItemDecoration(offsetValue))
            // Swipe handling needs swipeCallback, which is created lazily on first use here.
            ItemTouchHelper(swipeCallback).attachToRecyclerView(this)
        }

        binding.closeButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                BookmarkViewState.Loading -> {
                    with(binding) {
                        emptyBookmarkView.isVisible = false
                        bookmarkListView.isVisible = false
                    }
                }
                is BookmarkViewState.Content -> {
                    // An empty Content list still shows the RecyclerView, not the empty view.
                    submitSections(viewState.bookmarkList)
                }
                BookmarkViewState.Empty -> with(binding) {
                    emptyBookmarkView.isVisible = true
                    bookmarkListView.isVisible = false
                }
            }
        }

        viewModel.viewEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is BookmarkListEvent.OnCloseRequested, is BookmarkListEvent.OnShowMoreRequested -> {
                    // Both event kinds go through the same call, along with this fragment and the
                    // current binding.
                    LambdaDispatcher(1, this, binding).invoke(event)
                }
            }
        }
    }

    override fun onHeaderClicked(headerItem: BookmarkItem.Header) {
        viewModel.onHeaderToggled(headerItem)
    }

    /**
     * Tapping "show more" does the same thing as tapping the header.
     */
    override fun onShowMoreClicked(headerItem: BookmarkItem.Header) {
        viewModel.onHeaderToggled(headerItem)
    }

    override fun onItemClicked(item: BookmarkItem) {
        // The view model is told about every click. Headers and other item kinds get no
        // navigation, and each destination receives "Bookmarks List" as its source.
        viewModel.onItemClicked(item)

        when (item) {
            is BookmarkItem.Author -> findNavController().navigate(ActionViewAuthor(item.id, "Bookmarks List"))
            is BookmarkItem.Plan -> findNavController().navigate(
                ViewPlanPreviewDirections(
                    item.id,
                    "Bookmarks List"
                )
            )
            is BookmarkItem.Workout -> WorkoutNavigator(findNavController()).openWorkoutByType(
                item.workoutType, item.id,
                "Bookmarks List"
            )
            else -> Unit
        }
    }

    private fun submitSections(updateItems: List<BookmarkItem>) {
        adapter?.run {
            // Needs to be a snapshot because items is cleared and refilled in place. Without the
            // copy, both lists passed to the diff would be the same object and no change would be
            // found.
            val oldItems = items.toList()
            items.clear()
            items += updateItems

            // With nothing to diff against, the whole list is refreshed.
            if (updateItems.isEmpty()) {
                notifyDataSetChanged()
            } else {
                val newItems = items
                DiffUtil.calculateDiff(BookmarkListAdapter.ItemDiffCallback(oldItems, newItems))
                    .dispatchUpdatesTo(this)
            }
        }

        with(binding) {
            emptyBookmarkView.isVisible = false
            bookmarkListView.isVisible = true
        }
    }

    private fun displayError() {
        snackbar = Snackbar.make(binding.root, R.string.err_something_went_wrong, Snackbar.LENGTH_LONG)
            .also { it.show() }
    }

    override val hasCollapsingAppBar: Boolean
        get() = false

    private val swipeCallback by lazy {
        // Lazy because requireContext throws before the fragment is attached. The callback also
        // receives the header view holder class.
        BookmarkSwipeCallback(requireContext(), this, listOf(BookmarkListAdapter.HeaderViewHolder::class.java))
    }

    override fun onSwipeThresholdReached(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? BookmarkListAdapter.BaseViewHolder)?.item?.also { item ->
            viewModel.onItemDeleteInitiated(item)
        }
    }

    companion object {
        // Read by the screen's Java listeners (FragmentInvokeAction, FragmentClickListener).
        @JvmField
        val stability = 0
    }
}
