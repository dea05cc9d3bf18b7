/*
 * Handles player events for the in-fragment video screen. It writes elapsed and total time into
 * the controls, like the landscape listener, but leaves error handling, the first-play overlay
 * call and completion to the fragment.
 */
package app.personaltrainer.ui

import app.binding.VideoScreenBinding
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment

internal class PersonalTrainerPlayerListener(private val fragment: PersonalTrainerVideoFragment, private val binding: VideoScreenBinding) : ExplanationPlayer.PlayerListener {
    /**
     * Cleared on the first Playing state, so the five-second show call runs only once.
     */
    var firstPlay = true

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onBuffering() {}

    override fun onPrepared() {}

    override fun showProgress(position: Long, duration: Long) {
        binding.controls.elapsedView.text = FollowAlongPerformFragment.TimeFormatter.formatTimeRange(position, duration)
    }

    override fun onStateChanged(state: PlaybackState, oldState: PlaybackState) {
        if (state == PlaybackState.Error) {
            fragment.showConfirmDialog()
        } else if (state == PlaybackState.Playing && firstPlay) {
            firstPlay = false
            fragment.disposables.show(5000L)
        }

        // Updated on every state change, so the next button reflects whether the player is
        // playing.
        binding.controls.nextButton.isActivated = fragment.player.isPlaying
    }

    override fun onDone() {
        fragment.seekToPosition(null)
    }
}
