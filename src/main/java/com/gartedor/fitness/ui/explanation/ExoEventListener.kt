/*
 * Translates ExoPlayer callbacks into its ExplanationPlayer's state and forwards ready, ended and
 * buffering events to that player's listener; an error sets the Error state, and the callbacks
 * with empty bodies do nothing.
 */
package com.gartedor.fitness.ui.explanation

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState

class ExoEventListener(private val player: ExplanationPlayer) : Player.Listener {
  override fun onLoadingChanged(isLoading: Boolean) {
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    if (playbackState == Player.STATE_READY) {
      // Only the first READY after preparation does this: the player becomes Paused, progress
      // tracking stops, and a seek requested during preparation is applied once and cleared.
      if (player.state == PlaybackState.Preparing) {
        player.cancelPreparation()
        player.state = PlaybackState.Paused
        player.onReadyState()
        player.stopProgressTracking()
        player.pendingPosition?.let {
          player.seekTo(it.toInt(), true)
          player.pendingPosition = null
        }
      }
      player.listener?.onReady()
    } else if (playbackState == Player.STATE_ENDED
      && player.state == PlaybackState.Playing
    ) {
      player.state = PlaybackState.Complete
      player.listener?.onEnded()
    } else if (playbackState == Player.STATE_BUFFERING) {
      player.listener?.onBuffering()
    }
  }

  override fun onIsPlayingChanged(isPlaying: Boolean) {
    if (isPlaying) {
      player.state = PlaybackState.Playing
    }
  }

  override fun onPlayerError(error: PlaybackException) {
    player.state = PlaybackState.Error
  }

  fun onSeekProcessed() {
  }

  /**
   * READY can arrive here and in onPlayerStateChanged, so onReadyState may run from both for one
   * transition.
   */
  override fun onPlaybackStateChanged(state: Int) {
    if (state == Player.STATE_READY) {
      player.onReadyState()
    }
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
  }
}
