/*
 * Reacts to video player events on the landscape screen. It writes elapsed and total time into the
 * toolbar and shows a non-cancelable exit-or-retry dialog when playback fails. On the first start
 * of playback it shows the overlay for five seconds, and on completion it returns RESULT_OK with
 * the content duration before finishing the activity.
 */
package app.personaltrainer.ui

import com.gartedor.fitness.R

import android.app.Activity
import app.binding.VideoPlayerBinding2 as VideoPlayerBinding
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.collapse.DialogHolderFragment
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment
import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity

internal class LandscapePlayerListener(private val activity: LandscapeActivity, private val binding: VideoPlayerBinding) : ExplanationPlayer.PlayerListener {
    /**
     * Stays true until the first Playing state, so the timed overlay is shown only once per
     * listener.
     */
    var firstPlay = true

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onBuffering() {}

    override fun onPrepared() {}

    override fun showProgress(position: Long, duration: Long) {
        binding.toolbar.elapsedView.text = FollowAlongPerformFragment.TimeFormatter.formatTimeRange(position, duration)
    }

    override fun onStateChanged(state: PlaybackState, oldState: PlaybackState) {
        if (state == PlaybackState.Error) {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.audio_video_playback_error_title)
                .setMessage(R.string.audio_video_playback_error_description)
                .setNegativeButton(R.string.audio_video_playback_error_btn_exit, DismissClickListener(activity))
                .setNeutralButton(R.string.audio_video_playback_error_btn_retry, ResumeClickListener(activity))
                .create()
            val dialogFragment: DialogFragment = DialogHolderFragment(dialog)
            // Not cancelable, so the user must pick exit or retry instead of dismissing the
            // dialog.
            dialogFragment.isCancelable = false
            dialogFragment.show(activity.supportFragmentManager, "dialog")
        } else if (state == PlaybackState.Playing && firstPlay) {
            firstPlay = false
            activity.overlayHelper.show(5000L)
        }

        // Runs after every state change, including errors, so the next button's activated look
        // tracks whether the player is playing right now.
        binding.toolbar.nextButton.isActivated = activity.player.isPlaying
    }

    override fun onDone() {
        // The duration is put on the activity's own intent, which is then handed back as the
        // result data.
        activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("contentDuration", activity.player.playbackInfo.duration))
        activity.finish()
    }
}
