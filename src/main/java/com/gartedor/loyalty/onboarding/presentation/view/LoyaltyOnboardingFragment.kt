/*
 * Shows the loyalty onboarding screen as a Compose view and connects it to its view model and the
 * injected screen object. The view model supplies UI state and one-off events. The screen object
 * builds the screen state, handles each event and carries out each click action, and it always
 * receives this fragment. Content fetched from the screen object is passed to the view model each
 * time the view is created.
 */
package com.gartedor.loyalty.onboarding.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import onboardingdi.LoyaltyOnboardingInjector
import onboardingstate.LoyaltyOnboardingScreenState
import onboardingui.BaseLoyaltyOnboardingFragment
import onboardingui.LoyaltyOnboardingFragmentScreen
import onboardingui.LoyaltyOnboardingScreen

class LoyaltyOnboardingFragment : BaseLoyaltyOnboardingFragment() {
    lateinit var injector: LoyaltyOnboardingInjector

    /**
     * Must be assigned before the view is created or the fragment resumes, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var loyaltyOnboardingFragmentScreen: LoyaltyOnboardingFragmentScreen

    private val viewModel: LoyaltyOnboardingViewModel by viewModels()

    /**
     * Built on first access, from either composition or onResume, and then reused for the
     * fragment's lifetime, so it outlives view recreation.
     */
    private val state: LoyaltyOnboardingScreenState by lazy {
        loyaltyOnboardingFragmentScreen.createScreenState(this)
    }

    /**
     * Inside this lambda `this` is the fragment, not the collector, so the screen handles each
     * event with the fragment as its host.
     */
    private val eventHandler = FlowCollector<LoyaltyOnboardingViewModel.Event> { event ->
        loyaltyOnboardingFragmentScreen.handleEvent(this, event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val uiState = viewModel.stateHolder.state.collectAsStateWithLifecycle()
            LoyaltyOnboardingScreen(
                uiState,
                state,
                onCloseClick = { loyaltyOnboardingFragmentScreen.close(this@LoyaltyOnboardingFragment) },
                onJoinClick = { loyaltyOnboardingFragmentScreen.join(this@LoyaltyOnboardingFragment) },
                onSignInClick = { loyaltyOnboardingFragmentScreen.signIn(this@LoyaltyOnboardingFragment) },
                onLinkClick = { url -> loyaltyOnboardingFragmentScreen.openLink(this@LoyaltyOnboardingFragment, url) },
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
        // Fetched on every view creation, so contentLoaded also runs again when the view is
        // recreated, such as on return from the back stack.
        val content = loyaltyOnboardingFragmentScreen.getContent(this)
        // lifecycleScope starts on Main.immediate, so collection subscribes before contentLoaded
        // runs. It is bound to the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect(eventHandler) }
        viewModel.contentLoaded(content)
    }
}
