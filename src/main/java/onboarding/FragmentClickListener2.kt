/*
 * Handles clicks according to the action code: 0 finishes onboarding through the success screen's
 * parent, and any other code marks the token expired in the settings banner.
 */
package onboarding

import android.view.View
import app.injection.OnboardingActions
import app.ui.collapse.BaseScreenFragment
import com.gartedor.fitness.ui.settings.SettingsFragment

class FragmentClickListener2(
    private val target: BaseScreenFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The target must be the fragment type that matches the action, or the cast throws.
            0 -> (target as OnboardingSuccessFragment).apply {
                (parentFragment as? OnboardingActions)?.apply {
                    finishOnboarding()
                }
            }

            else -> (target as SettingsFragment).systemBannerController.setTokenExpired(true)
        }
    }
}
