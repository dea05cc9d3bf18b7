/*
 * Plays one workout video full screen in landscape, taking the video address and two toolbar
 * labels from the launching intent. onCreate creates the player, inflates the layout, hides the
 * status and navigation bars, wires toolbar and root clicks to listener objects, attaches the
 * player to the video view and both progress bars, and then loads the parsed URI. exitLandscape
 * hands the playback position back to the caller under "contentDuration" with RESULT_OK and
 * finishes. onPause pauses the player, and onDestroy clears the player's listener before releasing
 * it. showConfirmDialog pauses playback and shows a dialog that can't be cancelled, hosted in a
 * fragment.
 */
package com.gartedor.fitness.ui.personalTrainer

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import app.binding.VideoPlayerBinding2 as VideoPlayerBinding
import app.followalongintro.FragmentClickListener as ActionClickListener
import app.ui.listeners2.NavigationClickListener as OverlayClickListener
import app.ui.collapse.AutoHideController
import app.ui.collapse.DialogHolderFragment
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.SharedIntHolder
import app.ui.listeners2.NavigationClickListener
import app.ui.system.SystemBarsHelper
import app.fitness.ui.NavigationHandler
import app.personaltrainer.ui.ComponentActivity
import app.personaltrainer.ui.ExitClickListener
import app.personaltrainer.ui.ReturnDurationClickListener
import app.personaltrainer.ui.PlayPauseClickListener
import app.personaltrainer.ui.ExplanationClickListener
import app.personaltrainer.ui.MuteClickListener
import app.personaltrainer.ui.LandscapePlayerListener

/**
 * Landscape activity used to play back video in full screen.
 * Launched from [PersonalTrainerVideoFragment].
 */
class LandscapeActivity : ComponentActivity() {

    /**
     * Set in onCreate and read with !! everywhere after that, so every access has to come after
     * the layout is inflated.
     */
    private var binding: VideoPlayerBinding? = null
    /**
     * Created in onCreate; onPause, onDestroy and exitLandscape all read it, so none of them may
     * run before onCreate.
     */
    lateinit var player: ExplanationPlayer
    private val tag: String = "landscapeActivity"
    /**
     * Public, and given the toolbar's controls layout in onCreate.
     */
    val overlayHelper: AutoHideController = AutoHideController()
    /**
     * Exposed as a plain Java field; its starting value true becomes the forward button's initial
     * selected state.
     */
    @JvmField
    var selected = true

    /**
     * On API 30 and above the window's insets controller hides the status bars; on older versions
     * the deprecated fullscreen flags are set instead. With a null window, or a null controller on
     * API 30 and above, nothing happens.
     */
    private fun hidingStatusBar() {
        window?.let { currentWindow ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                currentWindow.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                currentWindow.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            }
        }
    }

    /**
     * On API 30 and above the navigation bars are hidden and the same controller is passed to
     * SystemBarsHelper.applyBehavior; older versions use immersive sticky mode with the
     * hide-navigation flag.
     */
    private fun hideNavigationBar() {
        window?.let { currentWindow ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                currentWindow.insetsController?.let { controller ->
                    controller.hide(WindowInsets.Type.navigationBars())
                    SystemBarsHelper.applyBehavior(controller)
                }
            } else {
                @Suppress("DEPRECATION")
                currentWindow.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The player is built before any view exists; its views, seek bar and listener are
        // attached further down, before load is called.
        player = ExplanationPlayer(tag, this@LandscapeActivity)

        binding = VideoPlayerBinding.inflate(layoutInflater)

        val root = binding!!.root
        setContentView(root)

        // Both bars are hidden only after setContentView has installed the inflated layout.
        hidingStatusBar()

        hideNavigationBar()

        with(binding!!) {
            // The controls layout is registered here with overlayHelper, the same way the portrait
            // fragment registers its own.
            overlayHelper.registerView(toolbar.controlsLayout)
            toolbar.startButton.setOnClickListener(ActionClickListener(1, this@LandscapeActivity))
            // The forward button's selected state is set from selected before its mute listener is
            // attached.
            toolbar.forwardButton.isSelected = selected
            root.setOnClickListener(OverlayClickListener(2, this@LandscapeActivity))
            toolbar.nextButton.setOnClickListener(PlayPauseClickListener(this@LandscapeActivity))
            toolbar.rewindButton.setOnClickListener(ExplanationClickListener(this@LandscapeActivity))
            toolbar.previousButton.setOnClickListener(NavigationClickListener(2, this@LandscapeActivity))
            toolbar.forwardButton.setOnClickListener(MuteClickListener(this@LandscapeActivity, this))
        }

        // Reads the "videoUrl" extra, which the portrait fragment always sets before it launches
        // this activity.
        val videoUrlLandscape = Uri.parse(intent.getStringExtra("videoUrl"))
        player.attachVideoViews(binding!!.videoView, binding!!.controls.progressBar)
        player.attachSeekBar(
            binding!!.toolbar.progressBar
        )
        // The listener is set before load is called, so it is already in place for anything the
        // load reports.
        player.listener = LandscapePlayerListener(
            this@LandscapeActivity,
            binding!!
        )
        player.load(true, videoUrlLandscape!!)

        binding!!.toolbar.apply {
            // Applies the cached window inset to the author label, or waits for the insets to be dispatched
            val insetsCallback = DispatchingFunction(0, timeView)
            // If an inset value is already cached it is applied at once as an Int; otherwise the
            // label waits for insets to be dispatched to it.
            val inset = SharedIntHolder.value
            if (inset != null) {
                insetsCallback.invoke(inset.toInt())
            } else {
                timeView.setOnApplyWindowInsetsListener(InsetsListenerAdapter(insetsCallback))
            }
            // Absent extras fall back to empty labels rather than null text.
            timeView.text = intent.getStringExtra("communityAuthorName") ?: ""
            totalView.text = intent.getStringExtra("workoutName") ?: ""
        }

        // Registered with no lifecycle owner, so the back callback stays active for the whole life
        // of the activity.
        onBackPressedDispatcher.addCallback(onBackPressed = NavigationHandler(1, this@LandscapeActivity))
    }

    /** Leaves full screen and hands the position reached back to the portrait screen. */
    fun exitLandscape() {
        // Puts the position into the same intent that started this activity and returns it; the
        // fragment's result callback ignores the returned data.
        setResult(RESULT_OK, intent.putExtra("contentDuration", player.playbackInfo.position))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached first, so the release step has no listener left to call.
        player.listener = null
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    fun showConfirmDialog() {
        // Playback stops while the dialog is open.
        player.pause()
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.abandon_this_workout)
            setMessage(R.string.your_workout_progress_will_be_lost)
            setNegativeButton(R.string.return_duration, ReturnDurationClickListener(this@LandscapeActivity))
            setNeutralButton(2132017412, ExitClickListener(this@LandscapeActivity))
        }.create()
        // Because isCancelable is false, back presses and outside taps don't dismiss the dialog;
        // only its buttons do.
        DialogHolderFragment(dialog).apply {
            isCancelable = false
            show(supportFragmentManager, "dialog")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
