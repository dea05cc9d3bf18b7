package com.gartedor.fitness.ui.followAlong.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.audio.player.SoundPlayer
import app.ui.controls.ControlClickListener
import app.binding.FollowAlongBinding
import app.binding.FollowAlongBinding2
import app.followalong.nav.ForwardClickListener
import app.followalong.nav.HiltPerformFollowAlongFragment
import app.followalong.nav.OnBackPressedHandler
import app.followalong.nav.PerformFollowAlongClickListener
import app.followalong.nav.PerformFollowAlongNextClickListener
import app.followalong.nav.PerformFollowAlongPauseClickListener
import app.followalong.nav.PerformFollowAlongPlayClickListener
import app.followalong.nav.PerformFollowAlongSelectedObserver
import app.followalong.nav.PerformFollowAlongSkipClickListener
import app.followalong.nav.PerformFollowAlongTimerClickListener
import app.followalong.nav.PlaybackPositionObserver
import app.followalong.nav.PlayingStateObserver
import app.followalong.nav.RewindClickListener
import app.followalong.nav.WorkoutPlaybackListener
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import formatting.Event
import app.followalong.nav.PerformFollowAlongWorkoutFragmentArgs
import app.followalong.nav.ActionViewFollowAlongCompleted
import app.followalong.nav.UpdateSessionTransaction
import app.personaltrainer.ui.completionPercent
import app.workoutsession.toWorkoutSessionDataModel
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.common.VideoSkipGestureView
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import exercise.summary.ExerciseSummaryMapper
import app.topLift.listeners.UserVmArgs
import app.topLift.listeners.ViewModelFactory
import com.gartedor.fitness.ui.explanation.ExplanationMediaSource
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import javax.inject.Inject

/**
 * The follow-along perform screen: plays the workout's video and shows the round, the step and
 * its countdown while it runs. Back asks whether to stop.
 */
class PerformFollowAlongWorkoutFragment : HiltPerformFollowAlongFragment() {

    @Inject
    lateinit var workoutDayLoader: WorkoutDayLoader

    val args: PerformFollowAlongWorkoutFragmentArgs by navArgs()

    /**
     * A resumed session is reopened by its id; a workout started from a plan records its day in
     * that plan.
     */
    val viewModel: PerformFollowAlongViewModel by viewModels {
        ViewModelFactory(
            UserVmArgs.FollowAlongWorkoutArgs(
                userViewModel,
                args.workout,
                args.resumeSessionId,
                args.planId,
                workoutDayLoader,
                args.planId?.let { PLAN_SESSION_KEY },
            )
        )
    }

    /** Only set between onCreateView and onDestroyView. */
    var _binding: FollowAlongBinding? = null
    val binding: FollowAlongBinding get() = _binding!!

    override val playerKey: String = PLAYER_KEY

    /** Set by the playback listener while the player starts, buffers or plays. */
    var isPendingPlay = false

    /** The beep that counts a rest's last moments down (the playback listener plays it). */
    val soundPlayer: Lazy<SoundPlayer?> = lazy { context?.let { SoundPlayer().apply { prepare(it, 1200) } } }

    /** For the Java click listeners, which know the view model by this name. */
    fun getWorkoutViewModel(): PerformFollowAlongViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FollowAlongBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        if (soundPlayer.isInitialized()) soundPlayer.value?.release()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val controls = FollowAlongBinding2.bind(binding.root)
        val videoView = player.createView()
        binding.videoContainer.addView(videoView)
        player.attachViews(videoView, binding.loading)
        player.attachSeekBar(controls.controlsLayout.progressView)
        // The playback listener runs the steps (its callbacks are handed on one by one: Kotlin's `by`
        // skips the interface's default methods); the video's end, or the stop-workout answer
        // (which stops the player), finishes the workout.
        val playback = WorkoutPlaybackListener(this, binding)
        player.listener = object : ExplanationPlayer.PlayerListener {
            override fun onProgress(position: Long, duration: Long) = playback.onProgress(position, duration)
            override fun onStarted() = playback.onStarted()
            override fun onPaused() = playback.onPaused()
            override fun onStateChanged(state: ExplanationPlayer.PlaybackState, oldState: ExplanationPlayer.PlaybackState) =
                playback.onStateChanged(state, oldState)
            override fun onPlaybackEnded() = finishWorkout()
        }
        player.source = ExplanationMediaSource.Vod(args.workout.mainVideoUrl.toString(), "")
        disposables.registerView(controls.controlsLayout.overlayView)

        viewModel.isPausedData.observe(viewLifecycleOwner, PlayingStateObserver(this, binding))
        viewModel.readOnlyToggle.observe(viewLifecycleOwner, PerformFollowAlongSelectedObserver(this, controls))
        viewModel.currentStepData.observe(viewLifecycleOwner) { showStepSummary(it, true) }
        @Suppress("UNCHECKED_CAST")
        (viewModel.progressEvents as LiveData<Event<Long>>).observe(viewLifecycleOwner, PlaybackPositionObserver(this))

        with(controls.controlsLayout) {
            toggleButton.setOnClickListener(PerformFollowAlongClickListener(this@PerformFollowAlongWorkoutFragment))
            restartButton.setOnClickListener(PerformFollowAlongPlayClickListener(this@PerformFollowAlongWorkoutFragment))
            nextButton.setOnClickListener(PerformFollowAlongNextClickListener(this@PerformFollowAlongWorkoutFragment))
            previousButton.setOnClickListener { viewModel.goToPreviousStep() }
        }
        // The timer controls keep the community video's meaning (stop, play/pause, skip ahead, pause);
        // this screen has no sound control.
        with(binding.timerBinding) {
            startButton.setOnClickListener(ControlClickListener(1, this@PerformFollowAlongWorkoutFragment))
            nextButton.setOnClickListener(PerformFollowAlongTimerClickListener(this@PerformFollowAlongWorkoutFragment))
            previousButton.setOnClickListener(PerformFollowAlongSkipClickListener(this@PerformFollowAlongWorkoutFragment))
            rewindButton.setOnClickListener(PerformFollowAlongPauseClickListener(this@PerformFollowAlongWorkoutFragment))
            forwardButton.isVisible = false
        }
        binding.timerView.setOnClickListener(PerformFollowAlongSkipClickListener(this))
        // A double tap on the video's left or right half goes 5 seconds back or on; a single tap pauses.
        val pause = PerformFollowAlongPauseClickListener(this)
        view.findViewById<VideoSkipGestureView>(R.id.skipBackView).apply { listener = RewindClickListener(this@PerformFollowAlongWorkoutFragment); setOnClickListener(pause) }
        view.findViewById<VideoSkipGestureView>(R.id.skipForwardView).apply { listener = ForwardClickListener(this@PerformFollowAlongWorkoutFragment); setOnClickListener(pause) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = OnBackPressedHandler(this))
    }

    /** Back pauses the video and asks whether to stop the workout. */
    fun handleBackPress() = handleBackPressed()

    /**
     * Closes the session (its time and the part of the video played) and opens the follow-along's
     * summary.
     */
    fun finishWorkout() {
        val viewModel = viewModel
        viewModel.realm.executeTransaction(UpdateSessionTransaction(viewModel))
        val session = viewModel.workoutSession
        findNavController().navigate(
            ActionViewFollowAlongCompleted(
                viewModel.workout.id,
                viewModel.workout.authorName,
                viewModel.workout.name,
                viewModel.workout.exerciseRounds.size,
                session.completionPercent(),
                ExerciseSummaryMapper.toWorkoutCompletedSummary(
                    session.toWorkoutSessionDataModel(),
                    userViewModel.userSettingRepository.getWeightUnit()
                )
            )
        )
    }

    /** With no position the current step is skipped; otherwise the video jumps there. */
    override fun seekToPosition(position: Long?) {
        if (position == null) {
            viewModel.advanceToNextStep()
        } else {
            player.seekTo(position.toInt(), false)
        }
    }

    /**
     * Shows the round, the step and its countdown in place of the intro (the part of
     * PlayerStateObserver that this build's step and round types allow).
     */
    fun showStepSummary(step: PerformFollowAlongViewModel.StepSummary, animate: Boolean) {
        val binding = _binding ?: return
        binding.introView.visibility = View.GONE
        binding.playingView.visibility = View.VISIBLE
        binding.titleView.text = step.round.title
        binding.exerciseProgress.setNumOfExercises(step.round.steps.count { it.type == FollowAlongWorkout.StepType.Exercise })
        binding.stepTitleView.text = step.step.title
        binding.stepSubtitleView.text = step.step.subtitle.orEmpty()
        binding.timerView.cancelStepAnimation()
        if (animate) {
            binding.timerView.showStep(step.step.title, step.durationMillis, step.step.subtitle, step.step.type)
        }
        binding.timerView.isVisible =
            step.step.type == FollowAlongWorkout.StepType.Exercise || step.step.type == FollowAlongWorkout.StepType.RestTimer
    }

    companion object {
        const val WORKOUT_FLAGS = 0
        private const val PLAYER_KEY = "followAlong"
        private const val PLAN_SESSION_KEY = "plan"
    }
}
