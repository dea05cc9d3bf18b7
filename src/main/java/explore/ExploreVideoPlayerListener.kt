/*
 * Reacts to player events on the explore video screen and keeps the fragment's view model and the
 * player controls in step. The playback position at ready time is saved as startTime, and each
 * later position is saved as endTime. Position updates refresh the time label, and play and state
 * changes update the button states.
 */
package explore

import androidx.navigation.fragment.NavHostFragment
import app.binding.PlayerLayoutBinding
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.explore.ExploreVideoPlayerFragment

class ExploreVideoPlayerListener(
    val binding: PlayerLayoutBinding,
    val fragment: ExploreVideoPlayerFragment,
) : ExplanationPlayer.PlayerListener
{
    override fun onPlayerReady() {
        fragment.viewModel.startTime = fragment.player.exoPlayer.currentPosition
    }

    override fun onPositionChanged(position: Long, duration: Long)
    {
        fragment.viewModel.endTime = position

        // Milliseconds are cut down to whole seconds and then split into minutes and seconds. For
        // example, 125400 ms gives 125 s, which is shown as 02:05.
        val positionSeconds = position / 1000
        val durationSeconds = duration / 1000

        val minutes = positionSeconds / 60
        val seconds = positionSeconds % 60

        val durationMinutes = durationSeconds / 60
        val durationStaySeconds = durationSeconds % 60

        binding.durationView.text =
                String.format("%02d:%02d / %02d:%02d",
                    minutes, seconds, durationMinutes, durationStaySeconds)
    }

    override fun onPlaybackEnded() {}

    override fun onBackRequested() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // The button is selected while playback is stopped and unselected while playing.
        binding.playButton.isSelected = !isPlaying
    }

    override fun onPlayerStateChanged(current: ExplanationPlayer.PlaybackState, previous: ExplanationPlayer.PlaybackState) {
        // After every state change, the activated flag follows whether the player reports it can
        // play.
        binding.rewindButton.isActivated = fragment.player.canPlay()
    }
}
