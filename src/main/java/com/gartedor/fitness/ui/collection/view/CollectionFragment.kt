/*
 * Shows one collection as a header, a column of horizontal rails and an optional teaser, and sends
 * taps and bookmark toggles from those rails to the view model. Each Content or PreviewContent
 * state from viewState goes to showCollection, which sets the header and then either updates an
 * existing section or builds a new HomeContentSection for each rail, tracked by rail id in
 * sectionViews. When the view is destroyed, each section's RecyclerView state is saved in
 * recyclerViewStates and restored if a rail with that id is added again. binding exists only from
 * onCreateView to onDestroyView, so every binding!! must run inside that window.
 */
package com.gartedor.fitness.ui.collection.view

import app.ui.collapse.ToolbarCollapseListener
import app.collections.CollectionDomainModel
import app.navigation2.ActionViewAllCollection
import app.navigation2.CollectionStateObserver
import app.navigation2.HiltCollectionFragment
import app.navigation2.UrlClickListener
import app.binding.CoordinatorPanelBinding as FragmentCollectionBinding
import explore.featured.domain.ExploreItem
import app.featured.BookmarkListener
import app.featured.ItemClickListener
import app.featured.RailAdapter
import toolbar.bindCollapsingToolbar
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartedor.fitness.R
import com.gartedor.fitness.common.api.ImageLoader
import com.gartedor.fitness.ui.common.FeaturedHeaderBinder
import com.gartedor.fitness.ui.home.HomeContentSection
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

class CollectionFragment : HiltCollectionFragment(R.layout.r_collection), ItemClickListener,
    BookmarkListener {
    override val hasCollapsingAppBar get() = true
    override val wantsTranslucentStatusBar get() = true

    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding!! outside that span throws.
     */
    private var binding: FragmentCollectionBinding? = null
    /**
     * Set by updateHeader and empty until the first content state arrives; it is read when a click
     * happens, not when a section is built.
     */
    private var collectionName: String = ""
    private val viewModel: CollectionViewModel by viewModels()

    private var appBarOffsetListener: ToolbarCollapseListener? = null

    /**
     * Lives on the fragment, not the view, so saved scroll states outlive a destroyed view and
     * wait for a rail with the same key.
     */
    private val recyclerViewStates = HashMap<String, Parcelable>()
    /**
     * Keyed by rail id so a repeated state updates a rail's adapter instead of adding a second
     * section; emptied when the view is destroyed.
     */
    private val sectionViews = HashMap<String, HomeContentSection>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflated unattached; the fragment manager attaches the returned root.
        binding = FragmentCollectionBinding.bind(
            inflater.inflate(
                R.layout.r_collection, container, false
            )
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Save RecyclerView states before destroying views
        recyclerViewStates.clear()
        // The map is cleared first, so only the sections of the view being destroyed keep a saved
        // state, each keyed by the section's contentId.
        sectionViews.forEach { (_, section) ->
            section.getRecyclerViewState()?.let { state ->
                recyclerViewStates[section.contentId] = state
            }
        }

        // Properly cleanup RecyclerViews
        sectionViews.forEach { (_, section) ->
            section.binding.recyclerView.adapter = null
            // Removing the sections makes the next view start empty, so showCollection rebuilds
            // every rail.
            binding!!.linearLayout.removeView(section)
        }
        sectionViews.clear()

        // Must run before binding is nulled, since the listener is removed through the binding.
        binding!!.footerLayout.appBarLayoutView.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarOffsetListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        super.onViewCreated(view, savedInstanceState)

        bindCollapsingToolbar(
            collapsingToolbarLayout = binding.footerLayout.toolbarLayoutView,
            toolbar = binding.footerLayout.toolbarView,
            navController = findNavController()
        )

        // Kept in a field only so onDestroyView can remove the same instance.
        appBarOffsetListener = ToolbarCollapseListener(
            binding.footerLayout.toolbarLayoutView
        ).also { binding.footerLayout.appBarLayoutView.addOnOffsetChangedListener(it) }

        binding.footerLayout.bookmarkView.isVisible = false

        // Tied to viewLifecycleOwner, so observation stops with the view and resumes with a fresh
        // one; each content state re-runs showCollection.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            // Loading and Empty leave the shown rails as they are.
            when (state) {
                is CollectionUiState.Content -> showCollection(state.collection)
                is CollectionUiState.PreviewContent -> showCollection(state.collection)
                else -> Unit
            }
        }
        viewModel.viewEvents.observe(viewLifecycleOwner, CollectionStateObserver(binding))

        binding.footerLayout.backButton.setOnClickListener { findNavController().navigateUp() }

        // The callback is removed with the view, and system back goes up in the same way as the
        // back button.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { findNavController().navigateUp() }
    }

    private fun showCollection(collection: CollectionDomainModel) {

        updateHeader(collection)

        collection.rails.forEach { rail ->
            val existingSection = sectionViews[rail.id]
            val title = rail.title
            val contentType = rail.style
            val data = rail.items

            // For a known rail only the adapter's style, title and items change; the section's
            // title, view-all action and viewModel.position stay as they were.
            if (existingSection != null) {
                (existingSection.getAdapter() as? RailAdapter)?.updateRail(contentType, title, data)
                return@forEach
            }

            val adapter =
                RailAdapter(
                    listener = this,
                    bookmarkClickListener = this
                )

            val section = HomeContentSection(requireContext()).apply {
                setTitle(title)
                if (rail.showViewAll) {
                    setActionButtonTextSize(this@CollectionFragment.resources.getDimension(R.dimen.text_large))
                    setActionButtonTextColor(R.color.heavy_gray)
                    setActionVisibility(true)
                    setAction(getString(R.string.rail_view_all))
                    setActionOnClick {
                        // Read when the button is tapped, so it uses the latest header name;
                        // collection "Yoga" and rail "Beginners" give "Yoga+Beginners".
                        val overrideTitle = collectionName

                        val direction = ActionViewAllCollection(
                            railId = rail.id,
                            railCollectionName = overrideTitle + "+" + rail.title,
                        )
                        findNavController().navigate(direction)
                    }
                }
                // A generated id gives each dynamically added section its own view id.
                id = View.generateViewId()
            }

            section.setContent(adapter, rail.id, contentType)

            adapter.updateRail(contentType, title, data)

            val layoutParams = android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Sections are appended in arrival order, so a rail that first appears in a later
            // state goes below the existing ones.
            binding!!.linearLayout.addView(section, layoutParams)

            if (!sectionViews.containsKey(rail.id)) {
                sectionViews[rail.id] = section
            }

            // Done after setContent and addView, so the layout manager exists; a state saved under
            // another key is never used.
            recyclerViewStates[rail.id]?.let { state ->
                section.binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
            }

            // Set only for newly added rails, so it ends as the item count of the last new rail,
            // e.g. new rails of 4 then 6 items leave 6. It is passed as itemPosition on later
            // clicks that no shown rail's title matches (openItem); a rail's taps pass its own count.
            viewModel.position = data.size
        }

        val teasers = collection.teasers
        // Only the first teaser is shown; a null or empty list hides the teaser layout.
        if (!teasers.isNullOrEmpty()) {
            val teaser = teasers.first()
            with(binding!!) {
                ImageLoader(requireContext())
                    .load(teaser.image, ImageLoader.ImageSize.Large)
                    .into(teaserLayout.icon)
                teaserLayout.actionButton.setOnClickListener(UrlClickListener(teaser, this@CollectionFragment))
                teaserLayout.root.isVisible = true
            }
        } else {
            binding!!.teaserLayout.root.isGone = true
        }
    }

    private fun updateHeader(collection: CollectionDomainModel) {
        collectionName = collection.name
        // The collection name is uppercased with the device's default locale before it goes into
        // the header.
        FeaturedHeaderBinder.bindFeaturedHeader(
            binding!!.footerLayout.appBarLayoutView,
            getString(R.string.s_all_collections_all_categories),
            collection.name.uppercase(Locale.getDefault()),
            collection.aboutContent,
            false,
            heroImageUrl = collection.heroImageUrl,
            topChips = emptyList(),
            onTopChipClick = null
        )
    }

    /** Opens an item the navigation state names, as a tap on it under the collection's title. */
    fun openItem(item: ExploreItem) = onItemClicked(item, collectionName, 0)

    override fun onItemClicked(data: ExploreItem, railTitle: String, railPosition: Int) {
        // Teasers open their action's URL through an ACTION_VIEW intent and are reported as tapped
        // links; a teaser without an action does nothing.
        if (data.contentType == "teaser") {
            val action = data.action
            if (action != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    this.data = Uri.parse(action.action)
                }
                startActivity(intent)

                viewModel.onTappedLink(
                    collectionName = collectionName,
                    itemName = data.name,
                    itemLink = action.action
                )
            }
        } else {
            // getClickDirection runs in the fragment's lifecycleScope, and a null direction leaves
            // navigation as it is.
            lifecycleScope.launch {
                // itemPosition is the item count of the first section whose title equals
                // railTitle, e.g. 8 for a "Yoga" rail of 8 items, and otherwise
                // viewModel.position.
                val direction = viewModel.getClickDirection(
                    item = data,
                    railTitle = railTitle,
                    itemPosition = sectionViews.values.firstOrNull { it.title == railTitle }?.getAdapter()?.itemCount ?: viewModel.position,
                    insertPosition = railPosition
                )

                direction?.let { destination ->
                    findNavController().navigate(destination)
                }
            }
        }
    }

    /**
     * Sends the item's current isBookmarked value together with its id, type, name and author; the
     * rail title is not passed on.
     */
    override fun onBookmarkToggled(item: ExploreItem, railTitle: String) {
        viewModel.onBookmarkClicked(
            contentId = item.contentId,
            contentType = item.contentType,
            contentName = item.name,
            author = item.author,
            isBookmarked = item.isBookmarked
        )
    }

    companion object {
        const val INITIAL_OFFSET = 0
        const val instanceId = 0
    }
}
