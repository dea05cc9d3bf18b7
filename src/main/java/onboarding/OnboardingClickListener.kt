/*
 * Handles clicks for an onboarding page and for the settings screen, chosen by the action code.
 * Code 0 removes the page and sends the onboarding pager back to its first page. Any other code
 * starts a settings refresh job.
 */
package onboarding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.settings2.SettingsRefreshJob
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity
import com.gartedor.fitness.ui.settings.SettingsFragment
import kotlinx.coroutines.launch

class OnboardingClickListener(
    private val target: Fragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as OnboardingPageFragment).apply {
                // The page is popped only when it sits in the onboarding activity.
                if (activity is OnBoardingActivity) {
                    requireActivity().supportFragmentManager.run {
                        popBackStack()
                    }
                }
                (activity as? OnBoardingActivity)?.onBoardingFragment?.run {
                    binding!!.viewPager.currentItem = 0
                    updatePageCounter(0)
                    // Hidden because page 0 has no earlier page to go back to.
                    binding!!.includedLayout.leftButton.visibility = View.INVISIBLE
                }
            }

            else -> (target as SettingsFragment).apply {
                viewModel.apply {
                    // The job gets the view model and runs in its scope, so it is cancelled when
                    // the view model is cleared.
                    viewModelScope.launch { SettingsRefreshJob(this@apply).run() }
                }
            }
        }
    }
}
