/*
 * On a click over the video, a delayed transition is started on the controls layout first, and
 * then the fragment's overlay controller is toggled. Because of this order, the layout changes
 * made by the toggle are animated.
 */
package explore

import android.view.View
import app.binding.PlayerLayoutBinding
import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment
import androidx.transition.TransitionManager

class VideoOverlayClickListener(
    val binding: PlayerLayoutBinding,
    val fragment: ExploreVideoPlayerFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        TransitionManager.beginDelayedTransition(binding.controlsLayout, null)

        fragment.videoOverlayController.toggle()
    }
}
