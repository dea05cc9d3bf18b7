/*
 * Performs up to three navigations on the activity's navigation controller, each guarded by its
 * own input: a loyalty success hint, a one-time campaign onboarding opened by a deep link, and the
 * loyalty onboarding with the supplied content. The checks are independent, so several can fire in
 * one call, in that order.
 */
package app.ui.main

import android.net.Uri
import app.di.ActionViewLoyaltyOnboarding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import kotlinx.coroutines.CoroutineScope

class ShowOnboardingsUiCoroutine(
    private val activity: MainActivity,
    private val showSuccessHint: Boolean,
    private val showCampaignOnboarding: Boolean,
    private val content: LoyaltyOnboardingContent?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showSuccessHint) {
            val loyaltyDirections = o3.a_2(R.id.action_viewLoyalty)
            o3.b_2.a(activity).r(loyaltyDirections)
        }

        if (showCampaignOnboarding) {
            val store = activity.viewModel.keyValueStore
            // Records under a fixed key that the campaign onboarding was shown, and applies the
            // change before navigating to it.
            store.putBoolean2("gartedor66_is_showed", true)
            store.apply()
            val uri = Uri.parse("exampleapp://campaign.example/onboarding")
            val request = o3.G_2(null, null, uri)
            o3.b_2.a(activity).o(request)
        }

        if (content != null) {
            val navController = o3.b_2.a(activity)
            val destination = navController.h()
            // Only navigate when the loyalty onboarding is not already on screen
            if (destination == null || destination.h != R.id.loyalty_onboarding) {
                navController.r(ActionViewLoyaltyOnboarding(content))
            }
        }
    }
}
