/*
 * Shows a video inside this frame, using a player that is made lazily with a preview variant in
 * the layout editor. The player's view is added the first time loadVideo reads it. loadVideo then
 * sets a listener that passes the url back on an Error state, and starts loading. A click anywhere
 * on the frame toggles an overlay controller, and dismissOverlay hides it. Detaching clears the
 * listener and releases the player, so a new load needs a fresh attach cycle.
 */
package com.gartedor.fitness.ui.common

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.binding.ConstraintRootBinding
import app.ui.collapse.AutoHideController
import com.gartedor.fitness.ui.explanation.ExplanationPlayer

class HeroVideoView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val player: ExplanationPlayer by lazy {
        if (isInEditMode) {
            ExplanationPlayer("HERO_PREVIEW", context)
        } else {
            ExplanationPlayer("HERO", context)
        }
    }

    /**
     * Lazy so the player view is created and added as a child only once, however many times
     * loadVideo runs.
     */
    private val videoView: View by lazy { player.createView().apply { addView(this) } }

    private var _binding: ConstraintRootBinding? = null
    val binding: ConstraintRootBinding
        get() = _binding!!

    private val overlayController: AutoHideController by lazy { AutoHideController() }

    init {
        // Each click on the frame flips the overlay, so two quick taps show it and hide it again.
        setOnClickListener { overlayController.toggle() }
    }

    /**
     * Plays the video at videoUrl in this view; if the player fails, handlePlayerError gets the url
     * (the caller shows its fallback then).
     */
    fun loadVideo(videoUrl: String, handlePlayerError: (String) -> Unit) {
        // Reading the lazy property creates the player view and adds it to this frame. It has to
        // happen before load, so the view is in the hierarchy first.
        videoView
        player.listener = object : ExplanationPlayer.PlayerListener {
            override fun onStateChanged(state: ExplanationPlayer.PlaybackState, oldState: ExplanationPlayer.PlaybackState) {
                // Only the Error state reaches the caller. Every other transition is ignored here.
                if (state == ExplanationPlayer.PlaybackState.Error) handlePlayerError(videoUrl)
            }
        }
        player.load(true, Uri.parse(videoUrl))
    }

    fun dismissOverlay() {
        overlayController.hide()
    }

    inline var listener: VideoListener?
        get() {
            return null
        }
        set(listener) {

        }

    interface VideoListener

    override fun onDetachedFromWindow() {
        // The listener is cleared before release, so state changes during release no longer reach
        // the caller's handlePlayerError.
        player.listener = null
        player.release()
        super.onDetachedFromWindow()
    }
}
