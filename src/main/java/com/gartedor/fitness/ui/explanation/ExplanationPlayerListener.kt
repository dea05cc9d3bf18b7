/*
 * Reacts to an explanation video player's callbacks by updating the player screen's binding and
 * view model. Progress ticks rewrite the elapsed and total time label. Play and pause go to the
 * view model's sound manager. Each state change shows the title only on error and refreshes the
 * more button. Leaving the Playing state for Error or Ended reports the finished position to the
 * view model.
 */
package com.gartedor.fitness.ui.explanation

import android.view.View
import app.binding.VideoPlayerBinding3 as VideoPlayerBinding
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlayerListener

internal class ExplanationPlayerListener(
    private val player: ExplanationVideoFragment,
    private val binding: VideoPlayerBinding
) : PlayerListener {

    override fun onPlayerReady() {
    }

    /**
     * Both values are milliseconds truncated to whole seconds; for example, position 125000 and
     * duration 3600000 give "02:05 / 60:00". %02d only pads, so 100 minutes or more print three
     * digits.
     */
    override fun onProgress(position: Long, duration: Long) {
        val minutes = position / 1000 / 60
        val seconds = position / 1000 % 60
        val totalMinutes = duration / 1000 / 60
        val totalSeconds = duration / 1000 % 60
        binding.controlsLayout.durationView.text = String.format("%02d:%02d / %02d:%02d", minutes, seconds, totalMinutes, totalSeconds)
    }

    override fun onBuffering() {
    }

    override fun onRetry() {
        player.playContent(true)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        val viewModel = player.viewModel
        if (isPlaying) {
            viewModel.soundManager.onVideoStarted()
        } else {
            viewModel.soundManager.onVideoStopped()
        }
        // Any stop, including a pause, marks the view model uninitialized and hides the close
        // button.
        if (!isPlaying) {
            player.viewModel.initialized = false
            binding.closeButton.visibility = View.GONE
        }
    }

    override fun onStateChanged(newState: PlaybackState, oldState: PlaybackState) {
        binding.titleView.visibility = if (newState === PlaybackState.Error) View.VISIBLE else View.INVISIBLE
        binding.controlsLayout.moreButton.isActivated = player.player.isPlaying()
        player.controls?.pause()

        when (newState) {
            PlaybackState.Idle -> {
                // no-op
            }
            PlaybackState.Loading -> {
                // no-op
            }
            PlaybackState.Ready -> {
                // no-op
            }
            PlaybackState.Playing -> {
                // no-op
            }
            PlaybackState.Error -> {
                // Only a transition straight from Playing reports completion, so an error that
                // arrives while still loading reports nothing.
                if (oldState === PlaybackState.Playing) {
                    player.viewModel.onPlaybackFinished(player.player.position)
                }
            }
            PlaybackState.Ended -> {
                if (oldState === PlaybackState.Playing) {
                    player.viewModel.onPlaybackFinished(player.player.position)
                }
            }
            else -> {}
        }
    }
}
