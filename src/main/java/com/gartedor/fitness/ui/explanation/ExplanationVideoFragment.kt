/*
 * Shows an athlete explanation video on top of a base video fragment, wiring the player to the
 * view's subtitle, surface and progress views and to a seek bar taken from the controls. Two
 * flags, videoShown and upNextShown, record whether the control overlay and the up-next view are
 * visible; setVideoVisible and setUpNextVisible each animate their change, update their flag and
 * refresh the controls. View model observers switch the video source when the current index
 * changes, start playback once loading ends, and mirror the playing state onto the play button.
 * Showing up-next hides the control overlay, and starting playback hides up-next.
 */
package com.gartedor.fitness.ui.explanation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.VideoPlayerBinding3 as VideoPlayerBinding
import insets.applyInsets
import androidx.transition.TransitionManager as TransitionManagerCompat

internal class ExplanationVideoFragment : BaseVideoFragment() {

    private var _binding: VideoPlayerBinding? = null
    /**
     * Throws IllegalStateException outside the span between onCreateView and onDestroyView,
     * because _binding is null there.
     */
    val binding get() = checkNotNull(_binding)

    private var videoShown = false
    private var upNextShown = false

    override val contentType: String = "athlete"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = VideoPlayerBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        // The seek bar is looked up for the Athlete page; with no controls, null is passed to
        // setSeekBar.
        val athleteSeekBar = controls?.getSeekBar(ExplanationPage.Athlete)
        player.subtitleLayout = binding.subtitleView
        player.attachSurface(binding.surfaceView, binding.progressBar)
        player.setSeekBar(athleteSeekBar)
        player.listener = ExplanationPlayerListener(this, binding)

        applyInsets(binding.controlsLayout.dateView)
        binding.closeButton.setOnClickListener { setVideoVisible(false) }
        binding.surfaceView.setOnClickListener { setVideoVisible(true) }
        binding.controlsLayout.undoButton.setOnClickListener { viewModel.reset() }
        binding.upNextView.binding.cancelButton.setOnClickListener { setUpNextVisible(false) }
        binding.controlsLayout.historyButton.setOnClickListener { viewModel.nextExercise() }
        binding.controlsLayout.pinButton.setOnClickListener { playPreviousExercise() }
        binding.controlsLayout.moreButton.setOnClickListener { playContent(!viewModel.isPlaying()) }
        binding.controlsLayout.menuButton.setOnClickListener { setUpNextVisible(!upNextShown) }

        viewModel.currentIndex.observe(viewLifecycleOwner) {
            // The index is 0-based: index 0 plays exercises[0]. An exercise without an explanation
            // video leaves the source unchanged.
            viewModel.playlist.exercises.getOrNull(it)?.media?.explanationVideoUrl?.apply {
                player.source = ExplanationMediaSource.Vod(toString(), "")
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) return@observe
            // After loading ends, playback is toggled only when the page is not at landing, the
            // control overlay is hidden, and up-next is not shown on its own.
            val playerControlsEnabled = binding.controlsLayout.rootLayout.isVisible
            if (isAtLanding || playerControlsEnabled) return@observe
            if (!videoShown && upNextShown) return@observe
            playContent(!viewModel.isPlaying())
        }
        viewModel.isVideoPlaying.observe(viewLifecycleOwner) {
            // Activated means playing here; setPlayVisible writes the inverse onto the same
            // button.
            binding.controlsLayout.moreButton.isActivated = it
            controls?.refresh()
        }
        // A view created while nothing is playing starts with the control overlay shown.
        if (!viewModel.isPlaying()) {
            setVideoVisible(true)
        }
    }

    override fun playContent(isPlaying: Boolean) {
        super.playContent(isPlaying)
        // Starting playback closes up-next, which also cancels its auto-advance animator.
        if (isPlaying) setUpNextVisible(false)
    }

    fun setVideoVisible(visibility: Boolean) = binding.run {
        TransitionManagerCompat.beginDelayedTransition(root, null)
        // INVISIBLE rather than GONE keeps the overlay's space, so the layout does not shift
        // during the transition.
        controlsLayout.rootLayout.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        videoShown = visibility
        controls?.refresh()
        // The close button shows only when the view model allows closing and the overlay is
        // hidden: canClose true with visibility false gives isGone false.
        closeButton.isGone = !viewModel.canClose || visibility
    }

    /** Whether a newly loaded video waits to be started by hand. */
    var isPaused = false

    /** A video may start by itself only on the page in front. */
    val canAutoPlay: Boolean get() = isPlaybackResumed

    /** The play/pause button shows "play" (not activated) while [visibility] is set. */
    fun setPlayVisible(visibility: Boolean) {
        binding.controlsLayout.moreButton.isActivated = !visibility
    }

    /** The replay controls live in the up-next view, so they show and hide with it. */
    fun setReplayVisible(visibility: Boolean) = setUpNextVisible(visibility)

    fun setUpNextVisible(visibility: Boolean) = binding.run {
        TransitionManagerCompat.beginDelayedTransition(root, null)
        upNextView.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
        upNextView.viewModel = viewModel
        if (visibility) {
            // Up-next and the control overlay are not shown together on this path.
            setVideoVisible(false)
            // Requires currentIndex to hold a value, since the !! throws otherwise; the next
            // exercise shown comes from playlist.nextPlayable for that index.
            viewModel.apply { upNextView.setNextExercise(playlist.nextPlayable(currentIndex.value!!)) }
        } else {
            // Hiding up-next cancels and drops any pending auto-advance animation, so a dismissed
            // view does not keep animating.
            upNextView.apply { autoAdvanceAnimator?.cancel(); autoAdvanceAnimator = null }
        }
        upNextShown = visibility
        controls?.refresh()
    }

    override val isOverlayShown: Boolean get() {
        return videoShown || upNextShown
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
