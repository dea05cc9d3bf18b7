/*
 * Listens to the intro fragment's explanation video and mirrors player events in the fragment and
 * its timer views. A buffering state turns on the fragment's loading state, and a preparing error
 * opens its confirm dialog. After every state change the play toggle is re-synced with the player.
 * Progress callbacks rewrite the timer text. Loading, start, pause and end callbacks do nothing
 * here, so only state changes and progress reach the UI.
 */
package app.followalongintro

import app.binding.VideoPlayerBinding
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.BUFFERING
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.ENDED
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.IDLE
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.PAUSED
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.PLAYING
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.PREPARING_ERROR
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState.STARTING
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment

class ExplanationCallbacks(
    private val binding: VideoPlayerBinding,
    private val fragment: FollowAlongIntroFragment,
) : ExplanationPlayer.PlayerListener {

    override fun onStateChanged(
        state: ExplanationPlayer.PlaybackState,
        oldPlaybackState: ExplanationPlayer.PlaybackState,
    ) {
        // The when is exhaustive over the playback states, and the states listed first need no
        // action beyond the toggle sync below.
        when (state) {
            STARTING,
            PLAYING,
            PAUSED,
            ENDED,
            IDLE,
            -> Unit
            BUFFERING -> {
                fragment.setLoading(true)
            }
            PREPARING_ERROR -> {
                fragment.showConfirmDialog()
            }
        }

        // This runs after the when for every state, so the toggle shows whether the player is
        // actually playing, even for states that take no action above.
        binding.workoutTimer.playToggle.isActivated = fragment.player.isPlaying()
    }

    override fun onProgress(progress: Long, duration: Long) {
        // Reuses the perform screen's time formatter, so progress and duration are shown the same
        // way on both screens.
        binding.workoutTimer.timeText.text = FollowAlongPerformFragment.formatTimeRange(progress, duration)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onEnd() {
    }

}
