/*
 * Keeps a carousel's header and footer pinned to fixed pages while the pager scrolls. It also
 * tells the fragment's playback host when a drag starts and when it settles. Scroll callbacks
 * record the last position, which the drag and idle states compare against the start page.
 */
package explanation.ui.exercise

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding.CarouselLayoutBinding
import com.gartedor.fitness.ui.explanation.ExerciseExplanationFragment
import kotlinx.coroutines.launch

internal class ExplanationPageChangeListener(
    private val fragment: ExerciseExplanationFragment,
    private val centerPage: Int,
    private val pageViews: CarouselLayoutBinding,
    private val lastPage: Int,
) : ViewPager.OnPageChangeListener {
    /**
     * The position when the current drag began, or null when no drag is in progress.
     */
    private var selectedPosition: Int? = null
    private var lastPosition = 0

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            // State 1 is dragging: only the first drag event of a gesture records the start page
            // and notifies the host.
            1 -> {
                if (selectedPosition == null) {
                    selectedPosition = lastPosition
                    fragment.pageAdapter.playbackHost?.onPlaybackChanged()
                }
            }
            0 -> {
                // State 0 is idle: if the pager settles back on the page where the drag began,
                // playback is stopped.
                if (selectedPosition != null && selectedPosition == lastPosition) {
                    fragment.pageAdapter.playbackHost?.stopPlayback()
                }
                selectedPosition = null
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, pixels: Int) {
        // With a 1000-pixel-wide pager, centerPage 2, position 1 and 300 pixels scrolled, the
        // header sits at (2 - 1) * 1000 - 300 = 700, tracking page 2's left edge.
        val headerPageOffset = (centerPage - position).times(pageViews.viewPager.width) - pixels
        val footerPageOffset = (lastPage - position).times(pageViews.viewPager.width) - pixels

        pageViews.header.root.translationX = headerPageOffset.toFloat()
        pageViews.footer.root.translationX = footerPageOffset.toFloat()
        lastPosition = position
    }

    override fun onPageSelected(position: Int) {
        fragment.lifecycleScope.launch {
            fragment.viewModel.trackPageChange(position)
        }
        fragment.refreshIndicator()
        fragment.updatePlayback()
    }
}
