/*
 * Refreshes the highlight fragment when the pager settles on a page; scroll progress and
 * scroll-state changes are ignored.
 */
package app.featurehighlight

import androidx.viewpager.widget.ViewPager
import com.gartedor.fitness.ui.featureHighlight.FeatureHighlightFragment

class FeatureHighlightPageListener(
    private val fragment: FeatureHighlightFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Runs once per selection change and passes the new page index straight to the fragment's text
     * setter.
     */
    override fun onPageSelected(position: Int) {
        fragment.updateNavigationButtons()
        fragment.setPageTexts(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
