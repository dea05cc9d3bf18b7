/*
 * Shows the loyalty onboarding screen as Compose UI inside a fragment. onCreateView builds a
 * ComposeView that passes four things to LoyaltyOnboardingScreen: the fragment's view model, a
 * block of localized texts, and two callbacks. onViewCreated then feeds the navigation argument's
 * content into that same view model. Closing the screen navigates up, and the call-to-action goes
 * to LoyaltyOnboardingClickHandler.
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
import androidx.navigation.fragment.navArgs
import com.gartedor.fitness.R
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import loyaltycontent.OnboardingContent
import loyaltycontent.OnboardingSection
import app.loyalty.LoyaltyOnboardingClickHandler
import app.loyalty.LoyaltyOnboardingFragmentArgs
import loyaltyfragments.PageAdapter
import benefits.ui.LoyaltyOnboardingScreen

class LoyaltyOnboardingFragment : PageAdapter() {
    /**
     * viewModels() scopes this to the fragment, so the instance outlives view recreation and
     * configuration changes. Both the screen and updateState act on this one instance.
     */
    private val viewModel: LoyaltyOnboardingViewModel by viewModels()

    /**
     * Both display flags are fixed for this screen: the getter always returns false, and the
     * translucent flag is a stored true.
     */
    override val hasCollapsingAppBar: Boolean
        get() = false
    override val wantsTranslucentStatusBar: Boolean = true

    /**
     * navArgs reads the fragment's arguments lazily on first access and throws if the fragment was
     * started without an arguments Bundle. onViewCreated is the first place that touches it.
     */
    private val args: LoyaltyOnboardingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle. The composition
            // is torn down when the view is destroyed on a back-stack transition, not only when
            // the fragment itself goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The texts are read with getString inside the composable lambda, so OnboardingContent
            // is rebuilt on each recomposition of this block. Only the two callbacks are kept by
            // remember.
            setContent {
                LoyaltyOnboardingScreen(
                    viewModel = viewModel,
                    content = OnboardingContent(
                        title = getString(R.string.muk_joining_loyalty_title),
                        subTitle = getString(R.string.muk_joining_loyalty_subtitle),
                        buttonText = getString(R.string.muk_button_continue),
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
                    onCtaClick = remember(this@LoyaltyOnboardingFragment) {
                        // remember, keyed on the fragment, keeps one handler instance across
                        // recompositions, so the screen gets a stable callback. A new handler is
                        // built only if the key changes.
                        LoyaltyOnboardingClickHandler(
                            0,
                            this@LoyaltyOnboardingFragment
                        )
                    },
                    closeAction = remember(this@LoyaltyOnboardingFragment) {
                        // Bound reference to showMain, remembered so the close callback keeps the
                        // same identity across recompositions.
                        this@LoyaltyOnboardingFragment::showMain
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView every time a view is created. The navigation argument's content
        // is therefore pushed into the view model again after each view recreation.
        viewModel.updateState(
            args.content
        )
    }

    private fun showMain() {
        // Closing goes up one level in the navigation graph through the fragment's NavController.
        findNavController().navigateUp()
    }
}
