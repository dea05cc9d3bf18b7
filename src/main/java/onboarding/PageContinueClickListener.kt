package onboarding

import android.view.View
import com.gartedor.fitness.ui.onboarding.OnBoardingActivity

/**
 * The continue button of an onboarding page shown over the pager: the page leaves the back stack
 * and the pager moves on by one step. Outside OnBoardingActivity only the page is closed.
 */
class PageContinueClickListener(private val fragment: OnboardingPageFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        activity.supportFragmentManager.popBackStack()
        (activity as? OnBoardingActivity)?.onBoardingFragment?.run {
            binding?.viewPager?.let { it.currentItem = it.currentItem + step }
        }
    }
}
