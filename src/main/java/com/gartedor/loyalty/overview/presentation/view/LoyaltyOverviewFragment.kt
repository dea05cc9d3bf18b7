/*
 * Shows the loyalty overview screen as a Compose view and passes the view model's UI state and
 * history paging to the composable. Each click and each view model event goes to the injected
 * screen object along with this fragment. Loading starts each time the view is created, and events
 * are then collected for as long as the view lives.
 */
package com.gartedor.loyalty.overview.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import overviewdi.LoyaltyOverviewInjector
import overviewstate.LoyaltyOverviewScreenState
import overviewui.BaseLoyaltyOverviewFragment
import overviewui.LoyaltyOverviewFragmentScreen
import overviewui.LoyaltyOverviewScreen

class LoyaltyOverviewFragment : BaseLoyaltyOverviewFragment() {
    lateinit var injector: LoyaltyOverviewInjector

    /**
     * Must be assigned before the view is created or the fragment resumes, because the screen
     * state, every click handler and the event collector all use it.
     */
    lateinit var screen: LoyaltyOverviewFragmentScreen

    private val viewModel: LoyaltyOverviewViewModel by viewModels()

    private val state: LoyaltyOverviewScreenState by lazy {
        screen.createScreenState(this)
    }

    private val eventHandler = FlowCollector<LoyaltyOverviewViewModel.Event> { event ->
        screen.handleEvent(this, event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Keeps the composition until the view lifecycle is destroyed rather than disposing it on
        // detach, so it ends together with the event collector.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val uiState = viewModel.stateHolder.state.collectAsStateWithLifecycle()
            LoyaltyOverviewScreen(
                uiState,
                state,
                loadMoreHistoryPosts = viewModel::loadMoreHistoryPosts,
                onCloseClick = { screen.close(this@LoyaltyOverviewFragment) },
                onInfoClick = { screen.openInfo(this@LoyaltyOverviewFragment) },
                onItemClick = { item -> screen.openItem(this@LoyaltyOverviewFragment, item) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Both resume listeners are optional parts of the screen state.
        state.resumeHandler?.onScreenResumed(this)
        state.resumeTracker?.onScreenResumed(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, including after a return from the back stack, and is issued
        // before event collection is launched.
        viewModel.loadOverview()
        // Bound to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect(eventHandler) }
    }
}
