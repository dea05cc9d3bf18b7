package com.gartedor.fitness.ui.drataVio.perform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.DrataVioBinding
import app.dratavio.nav.HiltPerformDrataVioFragment
import app.dratavio.nav.PerformDrataVioWorkoutFragmentArgs
import app.dratavio.nav.ActionViewDrataVioCompleted
import app.dratavio.nav.UpdateSessionTransaction
import app.personaltrainer.ui.completionPercent
import app.workoutsession.toWorkoutSessionDataModel
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import exercise.summary.ExerciseSummaryMapper
import app.garneBex.listeners.UserVmArgs
import app.garneBex.listeners.ViewModelFactory
import com.gartedor.fitness.ui.explanation.ExplanationMediaSource
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import javax.inject.Inject

/**
 * The follow-along perform screen: plays the workout's video and shows the round, the step and
 * its countdown while it runs. Back asks whether to stop.
 */
class PerformDrataVioWorkoutFragment : HiltPerformDrataVioFragment() {

    @Inject
    lateinit var workoutDayLoader: WorkoutDayLoader

    val args: PerformDrataVioWorkoutFragmentArgs by navArgs()

    /**
     * A resumed session is reopened by its id; a workout started from a plan records its day in
     * that plan.
     */
    val viewModel: PerformDrataVioViewModel by viewModels {
        ViewModelFactory(
            UserVmArgs.DrataVioWorkoutArgs(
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
    var _binding: DrataVioBinding? = null
    val binding: DrataVioBinding get() = _binding!!

    override val playerKey: String = PLAYER_KEY

    /** Set while the player prepares, so the first ready state starts playback. */
    var isPendingPlay = false
    var paused = false

    /** For the Java click listeners, which know the view model by this name. */
    fun getWorkoutViewModel(): PerformDrataVioViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DrataVioBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        val videoView = player.createView()
        binding.videoContainer.addView(videoView)
        player.attachViews(videoView, binding.loading)
        player.source = ExplanationMediaSource.Vod(args.workout.mainVideoUrl.toString(), "")
        // The video's end, or the stop-workout answer (which stops the player), finishes the workout.
        player.listener = object : ExplanationPlayer.PlayerListener {
            override fun onProgress(position: Long, duration: Long) { viewModel.lastPosition = position }
            override fun onPlaybackEnded() = finishWorkout()
        }
        isPendingPlay = true

        viewModel.currentStepData.observe(viewLifecycleOwner) { showStepSummary(it, true) }
        viewModel.isPausedData.observe(viewLifecycleOwner) { isPaused ->
            paused = isPaused
            if (isPaused) player.pause()
            refreshControls()
        }

        binding.timerBinding.pauseButton.setOnClickListener {
            if (player.isPlaying()) player.pause() else player.play()
            refreshControls()
        }
        binding.timerBinding.nextButton.setOnClickListener { seekToPosition(null) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBackPress() }
    }

    /** Back pauses the video and asks whether to stop the workout. */
    fun handleBackPress() {
        player.pause()
        showConfirmDialog()
    }

    /**
     * Closes the session (its time and the part of the video played) and opens the follow-along's
     * summary.
     */
    fun finishWorkout() {
        val viewModel = viewModel
        viewModel.realm.executeTransaction(UpdateSessionTransaction(viewModel))
        val session = viewModel.workoutSession
        findNavController().navigate(
            ActionViewDrataVioCompleted(
                viewModel.workout.id,
                viewModel.workout.authorName,
                viewModel.workout.name,
                viewModel.workout.exerciseRounds.size,
                session.completionPercent(),
                ExerciseSummaryMapper.toCyvoVanSummary(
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

    fun goToStep(step: PerformDrataVioViewModel.StepSummary, play: Boolean) {
        player.seekTo(step.startTime.toInt(), false)
        if (play) player.play()
    }

    /** Shows the round, the step and its countdown in place of the intro. */
    fun showStepSummary(step: PerformDrataVioViewModel.StepSummary, animate: Boolean) {
        val binding = _binding ?: return
        binding.introView.visibility = View.GONE
        binding.playingView.visibility = View.VISIBLE
        binding.titleView.text = step.round.title
        binding.stepTitleView.text = step.step.title
        binding.stepSubtitleView.text = step.step.subtitle.orEmpty()
        binding.timerView.cancelStepAnimation()
        if (animate) {
            binding.timerView.showStep(step.step.title, step.durationMillis, step.step.subtitle, step.step.type)
        }
        refreshControls()
    }

    fun refreshControls() {
        val binding = _binding ?: return
        binding.timerBinding.pauseButton.isActivated = player.isPlaying()
        binding.timerBinding.nextButton.isEnabled = !viewModel.isAdvanceBlocked()
    }

    companion object {
        const val WORKOUT_FLAGS = 0
        private const val PLAYER_KEY = "followAlong"
        private const val PLAN_SESSION_KEY = "plan"
    }
}
