/*
 * Abstract base for explanation fragments that play video through an ExplanationPlayer, which
 * onAttach builds from the subclass's contentType with autoplay on. Lifecycle calls drive the
 * player: onResume may restart playback, onStop pauses it, and onDestroy releases it together with
 * the view model's sound manager. The screen is kept on between onResume and onPause when the
 * setting allows it. pauseContent and resumePausedContent share resumeRequested, which records
 * whether playback should come back after an outside pause.
 */
package com.gartedor.fitness.ui.explanation

import android.content.Context
import android.view.WindowManager
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState
import explanation.ui.exercise.ContentPlayState
import explanation.ui.exercise.PlaybackFragment
import app.settings3.AppSettings

abstract class BaseVideoFragment : PlaybackFragment() {
    lateinit var settingRepo: AppSettings
    private var isResumed = false
    var pendingResume = false
    lateinit var player: ExplanationPlayer
    abstract val contentType: String
    private var resumeRequested: Boolean? = null
    /**
     * Before onAttach there is no player, so the state reads as None; the numeric branches break
     * if the player's states are reordered.
     */
    final override val playbackState: ContentPlayState
        get() = if (::player.isInitialized) {
            // Mapped by the declaration order of the player's states
            when (player.state.ordinal) {
                0, 2, 3 -> ContentPlayState.Playing
                1 -> ContentPlayState.None
                4 -> ContentPlayState.Paused
                5, 6 -> ContentPlayState.Finished
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            ContentPlayState.None
        }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        player = ExplanationPlayer(contentType, context)
        player.setAutoPlay(true)
    }

    final override fun onResume() {
        super.onResume()
        isResumed = true
        // Plays if an outside pause left a request pending, or if pendingResume is set and the
        // view model still reports the video playing; pendingResume is cleared either way.
        if (resumeRequested == true ||
            (pendingResume && viewModel.isVideoPlayingValue)
        ) {
            player.play()
        }
        pendingResume = false
        if (settingRepo.isKeepScreenAwake()) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    final override fun pauseContent() {
        // Only the first pause records the flag, so a second pause while already paused cannot
        // overwrite true with false.
        resumeRequested = resumeRequested ?: player.isPlaying()
        if (player.isPlaying()) {
            player.pause()
        }
    }

    final override fun resumePausedContent() {
        if (resumeRequested == true) {
            // A finished video is restarted from position 0 by playContent instead of resuming at
            // its end.
            val complete = player.state == PlaybackState.Complete
            playContent(complete)
        }
        resumeRequested = null
    }

    override fun playContent(complete: Boolean) {
        if (complete) {
            player.seekTo(0, false)
        }
        player.play()
        resumeRequested = null
    }

    final override fun onStop() {
        super.onStop()
        player.pause()
    }

    final override fun onPause() {
        super.onPause()
        isResumed = false
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.listener = null
    }

    final override fun onDestroy() {
        super.onDestroy()
        player.release()
        viewModel.soundManager.release()
    }
}
