/*
 * Holds the player lifecycle and dialog handling shared by follow-along perform screens. An
 * ExplanationPlayer is built from playerKey in onAttach, paused in onPause, loses its view in
 * onDestroyView and is released in onDestroy; subclasses supply playerKey, onPlaybackReady and
 * seekToPosition. Three non-cancelable dialogs (the stop-workout question, the pause dialog and a
 * one-time notice when the screen resumes on a paused player) go through a DialogHolderFragment on
 * the child fragment manager. The stop-workout question can be requested at any time: outside the
 * resumed state it is kept in showDialogOnResume, and the next onResume checks that flag before
 * anything else.
 */
package com.gartedor.fitness.ui.followAlong.perform

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.gartedor.fitness.R
import app.followalong.nav.PerformFollowAlongDismissListener
import app.followalong.nav.PerformFollowAlongRestartListener
import app.followalong.nav.PerformFollowAlongResumeListener
import app.followalong.nav.PerformFollowAlongStopListener
import app.ui.collapse.AutoHideController
import app.ui.collapse.DialogHolderFragment
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.perform.BasePerformWorkoutFragment

abstract class FollowAlongPerformFragment : BasePerformWorkoutFragment() {

    /**
     * Key passed to the [ExplanationPlayer] created when the fragment is attached.
     */
    abstract val playerKey: String

    lateinit var player: ExplanationPlayer

    /**
     * Set by showConfirmDialog when it is called outside the resumed state; onResume clears it
     * before showing the question, so a deferred request is shown once.
     */
    var showDialogOnResume: Boolean = false
    /**
     * The pause dialog or resume notice last shown; while it is non-null onResume shows no resume
     * notice. The stop-workout question is never stored here.
     */
    var activeDialog: DialogHolderFragment? = null
    /**
     * Only ever set to true in this class, so the resume notice appears at most once for a
     * fragment instance.
     */
    var pausedDialogShown: Boolean = false

    @JvmField
    val disposables = AutoHideController()

    /** The controls overlay that hides itself while the video plays. */
    val autoHideController: AutoHideController get() = disposables

    /** The player of this screen, under the name the intro uses. */
    val explanationPlayer: ExplanationPlayer get() = player

    abstract fun onPlaybackReady()

    override val hasCollapsingAppBar: Boolean
        get() = false

    override val wantsTranslucentStatusBar: Boolean
        get() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach is the first callback with a Context, so player exists before any view or
        // lifecycle callback below uses it; playerKey must already be readable at attach time.
        player = ExplanationPlayer(playerKey, context)
    }

    object TimeFormatter {
        fun formatTimeRange(positionMillis: Long, durationMillis: Long): String {
            // Integer division drops the milliseconds and minutes are not wrapped into hours:
            // 83,500 and 3,725,000 ms format as 01:23 and 62:05.
            val positionSeconds = positionMillis / 1000
            val durationSeconds = durationMillis / 1000
            return "%02d:%02d / %02d:%02d".format(
                positionSeconds / 60, positionSeconds % 60,
                durationSeconds / 60, durationSeconds % 60
            )
        }
    }

    /**
     * final so subclasses cannot skip the release; super runs first and the player is released
     * last.
     */
    final override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onDestroyView() {
        // The view is detached so the player holds no reference to a view being torn down; the
        // player itself is released in onDestroy.
        player.playerView = null
        super.onDestroyView()
    }

    final override fun onPause() {
        super.onPause()

        // Playback stops whenever the fragment leaves the foreground; onResume does not restart
        // it.
        player.pause()
    }

    final override fun onResume() {
        super.onResume()

        // A deferred stop-workout question takes priority over the resume notice; a single
        // onResume shows at most one of them.
        if (showDialogOnResume) {
            showDialogOnResume = false

            showConfirmDialog()
        } else if (activeDialog == null &&
            player.state == ExplanationPlayer.PlaybackState.Paused &&
            !pausedDialogShown
        ) {
            // When detached nothing is shown and pausedDialogShown stays false, so a later
            // onResume can try again.
            val context = context ?: return
            val dialog = AlertDialog.Builder(context).apply {
                setTitle(R.string.follow_along_modal_last_explanation_title)
                setMessage(R.string.follow_along_modal_last_explanation_body)

                setNegativeButton(
                    R.string.action_resume,
                    PerformFollowAlongResumeListener(this@FollowAlongPerformFragment)
                )
                setNeutralButton(
                    R.string.action_replay,
                    PerformFollowAlongResumeListener(this@FollowAlongPerformFragment)
                )
            }.create()

            val frag = DialogHolderFragment(dialog)
            // Not cancelable, so back and outside taps do not close it; only its buttons do.
            frag.isCancelable = false
            frag.show(childFragmentManager, "dialog")
            activeDialog = frag
            pausedDialogShown = true
        }
    }

    fun showConfirmDialog() {
        // A request made outside the resumed state is kept for onResume instead of being shown
        // now.
        if (!isResumed) {
            showDialogOnResume = true
            return
        }

        // With no context the request is dropped, unlike the deferred path above.
        val context = context ?: return
        val dialog = AlertDialog.Builder(context).apply {
            setTitle(R.string.follow_along_modal_are_you_sure_title)
            setMessage(R.string.follow_along_modal_are_you_sure_body)


            setNegativeButton(
                R.string.action_continue,
                PerformFollowAlongRestartListener(this@FollowAlongPerformFragment)
            )

            setNeutralButton(
                R.string.follow_along_stop_workout,
                PerformFollowAlongStopListener(this@FollowAlongPerformFragment)
            )
        }.create()

        val frag = DialogHolderFragment(dialog)
        frag.isCancelable = false
        // activeDialog is left untouched, so this question does not stop a later resume notice.
        frag.show(childFragmentManager, "dialog")
    }

    /** Back leaves the video only after the stop-workout question. */
    fun handleBackPressed() {
        // Paused first so the video does not keep running behind the question; if the question is
        // deferred, the player stays paused until it appears.
        player.pause()
        showConfirmDialog()
    }

    abstract fun seekToPosition(position: Long?)

    fun showPausedDialog() {
        val context = context ?: return
        // With no context the method returns before pausing, so the player keeps its state.
        player.pause()

        val dialog = AlertDialog.Builder(context).apply {
            setTitle(R.string.follow_along_modal_pause_title)
            setMessage(R.string.follow_along_modal_pause_body)

            setNegativeButton(
                R.string.action_resume,
                PerformFollowAlongResumeListener(this@FollowAlongPerformFragment)
            )

            setNeutralButton(
                R.string.action_dismiss,
                PerformFollowAlongDismissListener(this@FollowAlongPerformFragment)
            )
        }.create()

        val frag = DialogHolderFragment(dialog)
        frag.isCancelable = false
        frag.show(childFragmentManager, "dialog")
        // Recorded so onResume does not put the resume notice over this dialog.
        activeDialog = frag
    }

    companion object {
        const val DEFAULT_PROGRESS = 0

        /** "mm:ss / mm:ss" of the position and the duration, as TimeFormatter gives it. */
        fun formatTimeRange(positionMillis: Long, durationMillis: Long): String =
            TimeFormatter.formatTimeRange(positionMillis, durationMillis)
        const val PERFORM_FLAGS = 0
    }
}
