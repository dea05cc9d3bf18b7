/*
 * Updates the control bar when a page is selected. On the last screen it hides the whole bar.
 * Otherwise it shows the bar, refreshes the counter and shows the back button only after the first
 * page. Scroll callbacks are ignored.
 */
package app.injection

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.ViewPagerBinding

class OnboardingPageListener(

    private val fragment: OnboardingFragment,
    private val binding: ViewPagerBinding

) : ViewPager.OnPageChangeListener {

    /* Implementation */

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    override fun onPageSelected(i: Int) = with(fragment) {
        with(adapter!!) {
            // The last index hides the bar, e.g. i = 4 with 5 screens.
            if (i == screens().size - 1) {
                this@OnboardingPageListener.binding.includedLayout.container.visibility = View.INVISIBLE
            } else {
                this@OnboardingPageListener.binding.includedLayout.container.visibility = View.VISIBLE
                updatePageCounter(i)
                // The back button is read from the fragment's current binding
                binding!!.run { includedLayout.leftButton.visibility = (if (i > 0) View.VISIBLE else View.INVISIBLE) }
            }
        }
    }
}
