/*
 * Motion video page: inflates a surface with a loading indicator and an overlay container, then
 * wires the shared player to those views and to the seek bar the parent fragment provides for
 * ExplanationPage.Motion. The player listener fades the overlay in when the video ends, fades it
 * out and logs analytics when playback starts, and shows the time text only on error. The rewind
 * and play buttons and the view model's currentIndex are handed to separate listener classes that
 * receive this fragment.
 */
package com.gartedor.fitness.ui.explanation

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import app.binding.SurfaceProgressBinding
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlaybackState
import com.gartedor.fitness.ui.explanation.ExplanationPlayer.PlayerListener
import explanation.ui.exercise.ExplanationVideoSelector
import explanation.ui.exercise.ReplayButtonClickListener
import explanation.ui.exercise.ReplayClickListener

class MotionExplanationFragment : BaseVideoFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below hold only while the
     * view exists.
     */
    var binding: SurfaceProgressBinding? = null
    private var overlayVisible = true
    /**
     * Passed to the ExplanationPlayer when the base class attaches.
     */
    override val contentType: String = "motion"
    /**
     * Reflects the last value given to animateOverlay, not whether its fade has finished.
     */
    override val isOverlayShown: Boolean
        get() = overlayVisible

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SurfaceProgressBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!
        player.attachViews(
            binding.surfaceView,
            binding.loadingIndicator
        )
        // When the parent is not an ExplanationPlayerControls the seek bar is null and the pause
        // call below does nothing.
        val explanationView = parentFragment as? ExplanationPlayerControls
        val seekBar = explanationView?.getSeekBar(ExplanationPage.Motion)
        player.setSeekBar(seekBar)
        player.listener = object : PlayerListener {
            override fun onReady() {}

            override fun onEnded() {
                this@MotionExplanationFragment.binding!!.playButton.isActivated = true
                animateOverlay(true)
            }

            override fun onStateChanged(newState: PlaybackState, previousState: PlaybackState) {
                binding.timeText.visibility =
                    if (newState == PlaybackState.Error) View.VISIBLE else View.INVISIBLE
                // Runs on every state change, not only when playback starts.
                explanationView?.pause()
                when (newState) {
                    PlaybackState.Playing -> {
                        animateOverlay(false)
                        // Track the video, or the screen when the exercise has no video
                        val isFirstContent = previousState == PlaybackState.Preparing
                        viewModel.run {
                            // Exercises with an explanation video URL log a video play with the
                            // playlist author, or an empty name when there is none; others call
                            // trackAccountUpdate with the playlist's screen.
                            if (currentExercise.media?.explanationVideoUrl != null) {
                                analytics.trackAthleteVideoPlay(
                                    currentExercise.name,
                                    playlist.analytics.authorName.orEmpty(),
                                    isFirstContent
                                )
                            } else {
                                analytics.trackAccountUpdate(
                                    currentExercise.name,
                                    playlist.analytics.screen
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }

            override fun onBuffering() {}

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onProgress(position: Long, duration: Long) {}
        }
        binding.rewindButton.setOnClickListener(ReplayClickListener(this))
        binding.playButton.setOnClickListener(ReplayButtonClickListener(this))
        viewModel.currentIndex.observe(viewLifecycleOwner, ExplanationVideoSelector(this))
    }

    /**
     * Fades videoContainer over 500 ms and returns the animator. Showing a hidden container first
     * makes it VISIBLE at alpha 0 so it fades in from transparent; hiding fades to 0 and sets
     * INVISIBLE only when the animation ends. Example: animateOverlay(false) on a visible
     * container animates alpha from 1 to 0, then hides it.
     */
    fun animateOverlay(visible: Boolean): ViewPropertyAnimator = binding!!
        .videoContainer
        .run {
            var alpha = 0f
            if (visible) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    setAlpha(0f)
                }
                alpha = 1.0f
            }
            // Updated before the animation starts, so the controls refreshed next already see the
            // new value.
            overlayVisible = visible
            controls?.refresh()
            animate()
                .setDuration(500L)
                .alpha(alpha)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) {
                        // Only a hide changes visibility at the end; a shown container stays
                        // VISIBLE.
                        if (!visible) {
                            visibility = View.INVISIBLE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
        }

    private companion object {
        const val INITIAL_POSITION = 0
    }
}
