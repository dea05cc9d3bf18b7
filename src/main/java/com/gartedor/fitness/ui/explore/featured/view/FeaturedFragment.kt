/*
 * Shows the featured explore rails and turns user input into view-model calls. Rails are requested
 * once in onCreate. The view binding lives only between onCreateView and onDestroyView, so every
 * method that dereferences binding must run while the view exists. View state and events are
 * observed with the view lifecycle owner, and swipe-to-refresh is handled by a listener that is
 * given the binding. An item tap either opens a teaser link outside the app or navigates to a
 * computed destination, and a bookmark tap is forwarded to the view model.
 */
package com.gartedor.fitness.ui.explore.featured.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.SwipeRefreshBinding
import com.gartedor.fitness.ui.explore.ExplorePagerAdapter
import explore.featured.domain.ExploreItem
import app.featured.BookmarkListener
import app.featured.ContentStateObserver
import app.featured.FeaturedFragmentBase
import app.featured.FeaturedRefreshListener
import app.featured.ItemClickListener
import app.featured.RailListObserver
import kotlinx.coroutines.launch
import app.ui.section.ContentSectionView
import contentful.sync.ContentfulSync

class FeaturedFragment : FeaturedFragmentBase(), ItemClickListener, BookmarkListener {

    val viewModel: ExploreFeaturedViewModel by viewModels()

    companion object {
        const val initialPage = 0
    }

    override val hasCollapsingAppBar: Boolean
        get() = false

    override val isRootScreen: Boolean
        get() = true

    var exploreParent: ExplorePagerAdapter.SelectionListener? = null
    var settings: ContentfulSync? = null

    var binding: SwipeRefreshBinding? = null

    /**
     * Holds the rail section views currently added to listContainer. Saved scroll states are keyed
     * by each view's contentId, not by this map's key.
     */
    val railViews = HashMap<String, ContentSectionView>()
    val railScrollStates = HashMap<String, Parcelable>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent does not implement the selection listener; it is cleared again in
        // onDetach.
        exploreParent = parentFragment as? ExplorePagerAdapter.SelectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested here rather than in onViewCreated, so rails load once per fragment instance
        // and not on every view recreation.
        viewModel.loadRails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = SwipeRefreshBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Scroll states are rebuilt from the live rails before clearRails empties railViews.
        // binding is set to null only afterwards, because clearRails dereferences it.
        railScrollStates.clear()
        railViews.forEach { (key, view) ->
            view.recyclerViewState?.let {
                railScrollStates[view.contentId] = it
            }
        }
        clearRails()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        exploreParent = null
        super.onDetach()
    }

    override fun onPause() {
        binding!!.swipeRefresh.let {
            // Stops a refresh indicator that is still running when the screen is paused.
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewState.observe(viewLifecycleOwner, RailListObserver(0, this@FeaturedFragment))
        viewModel.viewEvents.observe(viewLifecycleOwner, ContentStateObserver(0, this@FeaturedFragment))
        // Needs the binding created in onCreateView, which runs before this method.
        binding!!.swipeRefresh.setOnRefreshListener(FeaturedRefreshListener(this@FeaturedFragment,binding!!))
    }

    fun clearRails() {
        binding!!.apply {
            railViews.forEach {
                it.value.apply {
                    // Each rail loses its adapter before it is removed, so the detached view keeps
                    // no adapter reference. The map is then emptied.
                    binding.recyclerView.adapter = null
                    listContainer.removeView(this)
                }
            }
            railViews.clear()
        }
    }

    override fun onItemClicked(data: ExploreItem, railTitle: String, position: Int) {
        // A teaser with a null action opens nothing. For every tap, teaser or not,
        // trackContentOpened still runs at the end.
        val isTeaser = data.contentType == "teaser"
        val title = data.name
        if (isTeaser) {
            data.action ?.let { cta ->
                viewModel.apply {
                    val url = cta.action
                    trackTeaserLinkTapped(railTitle, title, url)
                    Intent(Intent.ACTION_VIEW).apply {
                        this.data = Uri.parse(url.toString())
                    }.let { intent ->
                        startActivity(intent)
                    }
                }
            }
        } else {
            lifecycleScope.launch {
                // The destination is computed off the main thread, and a null result skips
                // navigation.
                viewModel.getDestination(data)?.let { findNavController().navigate(it) }
            }
        }
        viewModel.trackContentOpened(railTitle, title, data.contentType)
    }

    override fun onBookmarkToggled(
        data: ExploreItem,
        railTitle: String,
    ) {
        viewModel.onBookmarkToggled(data, railTitle)
    }
}
