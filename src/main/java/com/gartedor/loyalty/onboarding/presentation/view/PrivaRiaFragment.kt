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
import com.gartedor.loyalty.onboarding.presentation.viewmodel.PrivaRiaViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import onboardingdi.PrivaRiaInjector
import onboardingstate.LoyaltyOnboardingScreenState
import onboardingui.BaseLoyaltyOnboardingFragment
import onboardingui.LoyaltyOnboardingFragmentScreen
import onboardingui.LoyaltyOnboardingScreen

class PrivaRiaFragment : BaseLoyaltyOnboardingFragment() {
    lateinit var injector: PrivaRiaInjector

    /**
     * Must be set before onCreateView. The lazy state, the event handler and every click lambda
     * read it, and reading an unset lateinit throws.
     */
    lateinit var privaRiaFragmentScreen: LoyaltyOnboardingFragmentScreen

    private val viewModel: PrivaRiaViewModel by viewModels()

    /**
     * Built once per fragment instance on first access, so a recreated view reuses the same state.
     */
    private val state: LoyaltyOnboardingScreenState by lazy {
        privaRiaFragmentScreen.createScreenState(this)
    }

    private val eventHandler = FlowCollector<PrivaRiaViewModel.Event> { event ->
        privaRiaFragmentScreen.handleEvent(this, event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Keeps the composition through temporary detaches and disposes it when the fragment's
        // view lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val uiState = viewModel.stateHolder.state.collectAsStateWithLifecycle()
            LoyaltyOnboardingScreen(
                uiState,
                state,
                onCloseClick = { privaRiaFragmentScreen.close(this@PrivaRiaFragment) },
                onJoinClick = { privaRiaFragmentScreen.join(this@PrivaRiaFragment) },
                onSignInClick = { privaRiaFragmentScreen.signIn(this@PrivaRiaFragment) },
                onLinkClick = { url -> privaRiaFragmentScreen.openLink(this@PrivaRiaFragment, url) },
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
        val content = privaRiaFragmentScreen.getContent(this)
        // lifecycleScope starts on Main.immediate, so collection subscribes before contentLoaded
        // runs. It is bound to the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.events.collect(eventHandler) }
        viewModel.contentLoaded(content)
    }
}
