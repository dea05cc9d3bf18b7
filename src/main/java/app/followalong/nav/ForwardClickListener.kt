package app.followalong.nav

import com.gartedor.fitness.ui.common.VideoSkipGestureView
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment

/**
 * [ForwardClickListener] is used in [PerformFollowAlongWorkoutFragment] to handle skip gestures that fast forward the video by 5 seconds
 */
class ForwardClickListener(private val fragment: PerformFollowAlongWorkoutFragment) : VideoSkipGestureView.OnSkipListener {
    override fun onSkip() {
        fragment.player.let {
            // The position is converted to Int before adding, so a position of 12,300 ms gives a
            // target of 17,300 ms.
            it.seekTo(it.position.toInt() + 5000, true)
        }
        // Disposables are disposed after every skip.
        fragment.disposables.dispose()
    }
}
