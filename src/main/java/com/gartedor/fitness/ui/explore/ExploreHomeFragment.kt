/*
 * Hosts a four-page explore screen. Swiping is turned off on the ViewPager2, so a TabLayout drives
 * it: a TabLayoutMediator builds the tabs, and tab taps move the pager. The selected page index
 * lives in the nav-graph-scoped view model. It is written from the tabId argument on the first
 * view creation and from the pager's current item in onDestroyView, and an observer on that
 * LiveData receives it back. A separate inbox badge view model is fetched in onResume, has its job
 * cancelled in onPause, and shows or hides a container. The binding is non-null only between
 * onCreateView and onDestroyView, so every binding!! access must run inside that window.
 */
package com.gartedor.fitness.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding.MainScreenBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.inbox.badge.viewmodel.InboxBadgeViewModel
import explore.ExploreHomeFirstNavClickListener
import explore.ExploreHomeFragmentArgs
import explore.ExploreHomeObserver
import explore.ExploreHomeSecondNavClickListener
import explore.ExploreHomeTabClickListener
import explore.HiltExploreHomeFragment
import explore2.ExploreCounterViewModel
import helpers.ViewHelper
import app.ui.collapse.onWindowInsetsApplied
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import widget.toggleFab

class ExploreHomeFragment : HiltExploreHomeFragment(), ExplorePagerAdapter.SelectionListener {

    private val navArgs: ExploreHomeFragmentArgs by navArgs()
    val exploreViewModel: ExploreCounterViewModel by navGraphViewModels(2131362906)
    private val inboxBadgeViewModel: InboxBadgeViewModel by viewModels()
    lateinit var pagerAdapter: ExplorePagerAdapter
    private var tabMediator: TabLayoutMediator? = null
    private var binding: MainScreenBinding? = null
    /**
     * This field is not reset in onDestroyView. When a new view is created for the same instance,
     * the argument is skipped, so it cannot override the tab saved when the old view was
     * destroyed.
     */
    private var navArgTabApplied = false

    @Inject
    lateinit var featureToggleRepository: FeatureToggleRepository

    /**
     * This order fixes pager positions and tab indexes. The tabId lookup matches these entries'
     * names, ignoring case.
     */
    private val pages = listOf(
        ExplorePage.Featured,
        ExplorePage.Workouts,
        ExplorePage.Plans,
        ExplorePage.Creators
    )
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Only neighbouring tabs are scrolled to smoothly
            val smoothScroll = Math.abs(binding!!.viewPager.currentItem - (tab?.position ?: DEFAULT_INDEX)) == 1
            tab?.let { binding!!.viewPager.setCurrentItem(it.position, smoothScroll) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    override val isRootScreen: Boolean
        get() = true

    /**
     * This reads binding!!, so it must only be called while the view exists. Deselection passes
     * false to toggleFab and skips the refresh.
     */
    override fun onSelectionChanged(selected: Boolean) {
        with(binding!!) {
            if (selected) {
                root.toggleFab(fab, true)
                ViewHelper.refresh(root)
            } else {
                root.toggleFab(fab, false)
            }
        }
    }

    override val hasCollapsingAppBar: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        MainScreenBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        // The current item is saved before the binding is cleared, so the observer on the next
        // view receives the last shown tab.
        exploreViewModel.setExploreTabForResult(binding!!.viewPager.currentItem)

        // The adapter, the tab listener and the mediator are all released before the binding is
        // dropped, so none of them keeps the old view hierarchy reachable.
        binding!!.viewPager.adapter = null
        binding!!.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        tabMediator?.detach()
        tabMediator = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        inboxBadgeViewModel.job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        inboxBadgeViewModel.fetchCardsUpdates()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            // With input disabled, the page changes only through setCurrentItem calls, either from
            // tab selection or from the observed tab index.
            viewPager.isUserInputEnabled = false

            pagerAdapter = ExplorePagerAdapter(
                fm = this@ExploreHomeFragment,
                titleMapping = mapOf(
                    ExplorePage.Featured to resources.getString(2132017635),
                    ExplorePage.Workouts to resources.getString(2132017637),
                    ExplorePage.Plans to resources.getString(2132017636),
                    ExplorePage.Creators to resources.getString(2132017599)
                ),
                pages = pages,
            )

            viewPager.adapter = pagerAdapter

            // Each tab's text comes from the adapter's title for its position. Calling attach
            // creates the tabs, so tabCount matches the page count by the time applyLayoutInsets
            // runs.
            tabMediator = TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.text = pagerAdapter.getPageTitle(position)
            }
                .apply { attach() }

            fab.setOnClickListener(ExploreHomeFirstNavClickListener(this@ExploreHomeFragment))

            // Uses binding?. rather than binding!!, because the insets callback may arrive after
            // onDestroyView has nulled the binding.
            view.onWindowInsetsApplied { topInset -> binding?.appBar?.updatePadding(top = topInset) }

            // This is a one-shot listener. It runs after the first layout, when the tab child
            // views exist, then removes itself so later layouts do not reapply the margins.
            appBar.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        applyLayoutInsets()
                        appBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )

            // For example, tabId "plans" matches Plans at index 2, and 2 is stored. An unknown id
            // makes indexOfFirst return -1, which takeIf drops, so the stored tab stays unchanged.
            navArgs.tabId?.takeIf { !navArgTabApplied }?.let { tabId ->
                navArgTabApplied = true
                pages
                    .indexOfFirst { it.name.equals(tabId, ignoreCase = true) }
                    .takeIf { it >= DEFAULT_INDEX }
                    ?.let { tabIndex ->
                        exploreViewModel.setExploreTabForResult(tabIndex)
                    }
            }

            // This is registered after any argument write, so the first value it receives already
            // reflects the requested tab.
            exploreViewModel.getExploreTabForResult().observe(
                viewLifecycleOwner,
                ExploreHomeObserver(binding!!, this@ExploreHomeFragment)
            )
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            logoImage.setOnClickListener(ExploreHomeTabClickListener(binding!!, this@ExploreHomeFragment))

            // Collected while the view lifecycle is at least CREATED. The container is shown with
            // the badge text only when the text is non-empty and the inbox toggle is on; otherwise
            // it is hidden.
            inboxBadgeViewModel.stateDelegate.getState()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .onEach { state ->
                    if (state.badgeText.isEmpty()) {
                        fragmentContainer.visibility = View.GONE
                    } else {
                        if (featureToggleRepository.isInboxEnable()) {
                            fragmentContainer.visibility = View.VISIBLE
                            subtitleText.text = state.badgeText
                        } else {
                            fragmentContainer.visibility = View.GONE
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // This allows each fragment to be fetched and ready before a user switches to it
            viewPager.offscreenPageLimit = pages.size
        }
    }

    /**
     * Applies the same dimension offset as top padding to both the title and the content, with
     * bottom padding forced to 0.
     */
    private fun applyLayoutInsets() {
        with(binding!!) {
            val topMargin = resources.getDimensionPixelOffset(2131165357)

            with(titleText) {
                setPadding(paddingLeft, topMargin, paddingRight, 0)
            }

            with(contentLayout) {
                setPadding(paddingLeft, topMargin, paddingRight, 0)
            }

            // Note: it is safe to use indexes here as our tabs aren't dynamic
            tabLayout.let { tab ->
                val trailingSpace = resources.getDimensionPixelOffset(2131165358)
                val edgeSpace = resources.getDimensionPixelOffset(2131165354)
                val bottomSpace = resources.getDimensionPixelOffset(2131166227)
                val chipSpace = resources.getDimensionPixelOffset(2131165425)
                val lastItemIndex = tab.tabCount - 1

                // Tab views sit inside the TabLayout's first child. The first tab gets edgeSpace
                // at its start, the last gets edgeSpace at its end, and the rest get chipSpace at
                // the start and trailingSpace at the end. With four tabs, index 0 has
                // edge/trailing and index 3 has chip/edge. A single tab gets edgeSpace on both
                // sides.
                repeat(tab.tabCount) { tabIndex ->
                    val tabChild = (tab.getChildAt(0) as ViewGroup)
                        .getChildAt(tabIndex)
                    val params = tabChild.layoutParams as MarginLayoutParams
                    val startSpace = if (tabIndex == DEFAULT_INDEX) edgeSpace else chipSpace
                    val endSpace = if (tabIndex == lastItemIndex) edgeSpace else trailingSpace

                    params.setMargins(
                        startSpace, chipSpace, endSpace, bottomSpace
                    )

                    // Changing margins on the existing params object does not schedule a layout
                    // pass by itself, so the layout is requested explicitly.
                    tabChild.requestLayout()
                }
            }

            // The toggle is read only once, at the first layout, so the avatar's visibility is not
            // updated for this view if the toggle changes later.
            val inboxEnable = featureToggleRepository.isInboxEnable()

            avatarImage.visibility = if (inboxEnable) View.VISIBLE else View.GONE

            avatarImage.setOnClickListener(
                ExploreHomeSecondNavClickListener(this@ExploreHomeFragment)
            )
        }
    }

    companion object {
        /**
         * Serves both as the first page position and as the lower bound that separates a found tab
         * index from -1.
         */
        const val DEFAULT_INDEX = 0
    }
}
