/*
 * Hosts the loyalty overview screen in Compose, built like the onboarding screen but with overview
 * texts and three callbacks. onCreateView wires the view model, the localized OverviewContent, and
 * the close, call-to-action and show-main callbacks into LoyaltyOverviewScreen. onViewCreated then
 * initializes the view model's onboarding state through an imported extension function, with no
 * navigation arguments. There are two exits: goBack pops the back stack, and showMain navigates
 * up.
 */
package com.gartedor.fitness.ui.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.R
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel
import com.gartedor.loyalty.overview.presentation.viewmodel.initializeOnboardingState
import loyaltycontent.OnboardingSection
import loyaltyfragments.ExplanationView
import app.loyalty.LoyaltyOverviewClickHandler
import overviewcontent.OverviewContent
import app.ui.compose.LoyaltyOverviewScreen

internal class LoyaltyOverviewFragment : ExplanationView() {
    /**
     * viewModels() gives one view model per fragment, shared by initializeOnboardingState in
     * onViewCreated and by the screen.
     */
    private val viewModel: LoyaltyOverviewViewModel by viewModels()

    /**
     * Internal, so the class is visible only within its module. Its display flags have the same
     * fixed values as the onboarding fragment's: no collapsing app bar and a translucent status
     * bar.
     */
    override val hasCollapsingAppBar: Boolean
        get() = false
    override val wantsTranslucentStatusBar: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition together with the fragment's view lifecycle, so a
            // back-stack transition that destroys the view also ends the composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // firstSection and secondSection reuse the earn-points and redeem-rewards strings;
                // only the title, subtitle and button text are overview-specific. All of them are
                // re-read with getString on each recomposition.
                LoyaltyOverviewScreen(
                    viewModel = viewModel,
                    content = OverviewContent(
                        title = getString(R.string.muk_loyalty_overview_title),
                        subTitle = getString(R.string.muk_loyalty_overview_subtitle),
                        buttonText = getString(R.string.muk_loyalty_overview_button),
                        firstSection = OnboardingSection(
                            title = getString(R.string.muk_earn_points_title),
                            text = getString(R.string.muk_earn_points_description),
                            linkTitle = getString(R.string.muk_earn_points_details_link),
                            linkText = getString(R.string.muk_terms_and_conditions)
                        ),
                        secondSection = OnboardingSection(
                            title = getString(R.string.muk_redeem_rewards_title),
                            text = getString(R.string.muk_redeem_rewards_description),
                            linkTitle = getString(R.string.muk_redeem_rewards_learn_more_link),
                            linkText = getString(R.string.muk_preferences)
                        ),
                    ),
                    closeAction = remember(this@LoyaltyOverviewFragment) {
                        // Close uses goBack, which pops the back stack, rather than showMain. The
                        // reference is remembered so the callback stays stable.
                        this@LoyaltyOverviewFragment::goBack
                    },
                    onCtaClick = remember(this@LoyaltyOverviewFragment) {
                        // The handler receives 0 and this fragment and is created once per key by
                        // remember.
                        LoyaltyOverviewClickHandler(
                            0,
                            this@LoyaltyOverviewFragment
                        )
                    },
                    onShowMain = remember(this@LoyaltyOverviewFragment) {
                        // ShowMainFunction wraps the fragment and is kept across recompositions,
                        // giving the screen a callback separate from closeAction.
                        ShowMainFunction(this@LoyaltyOverviewFragment)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, so the onboarding state is initialized again whenever the
        // view is rebuilt, for example after returning from the back stack.
        viewModel.initializeOnboardingState()
    }

    /** Leaves the overview, as the onboarding's showMain does. */
    fun showMain() {
        // Public, unlike goBack, and goes up the navigation hierarchy rather than popping the back
        // stack directly.
        findNavController().navigateUp()
    }

    private fun goBack() {
        // popBackStack removes this destination from the NavController's back stack and returns
        // whether anything was popped; that result is ignored here.
        findNavController().popBackStack()
    }
}
