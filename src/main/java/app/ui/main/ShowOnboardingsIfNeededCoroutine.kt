/*
 * Gets the campaign-onboarding decision and the loyalty onboarding content from the view model on
 * the calling dispatcher. It then runs ShowOnboardingsUiCoroutine on the main dispatcher with
 * those values.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowOnboardingsIfNeededCoroutine(
    private val activity: MainActivity,
    private val showSuccessHint: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val showCampaignOnboarding = activity.viewModel.shouldGS66OnboardingViewBeShowed()
        val content = activity.viewModel.getLoyaltyOnboardingContent()
        val dispatcher = Dispatchers.Main
        val showUi = ShowOnboardingsUiCoroutine(activity, showSuccessHint, showCampaignOnboarding, content)
        // Navigation must happen on the main thread. The queries above run on whatever dispatcher
        // called invoke.
        withContext(dispatcher) {
            showUi.invoke(this)
        }
    }
}
