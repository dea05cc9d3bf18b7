/*
 * Redraws the follow-along workout screen each time the current step changes. It first resets the
 * shared sound player. The step type then decides which of the timer, step and progress groups are
 * visible, and the round type sets the title, label and counter texts. After that it applies
 * visibility and texts to the fragment's binding. Last, it stops sound unless advancing is blocked
 * and resumes playback if the fragment was paused.
 */
package app.followalong.nav

import android.view.View
import androidx.lifecycle.Observer
import app.audio.player.SoundPlayer
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongViewModel.StepSummary
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment

/**
 * Observes the current step and updates the workout screen to show it.
 */
public class PlayerStateObserver(
    private val fragment: PerformFollowAlongWorkoutFragment,
) : Observer<StepSummary>
{

    override fun onChanged(stepSummary: StepSummary) {

        val binding = fragment.binding
        // The player may not exist yet; the reset below is then skipped.
        val soundPlayer: SoundPlayer? = fragment.playerState.value
        val step: FollowAlongWorkout.Step = stepSummary.step
        if(soundPlayer != null) {
            soundPlayer.let {
                val isRest = step.type == FollowAlongWorkout.StepType.RestTimer
                it.stop()
                // Stopped and rewound to zero on every step; it stays active only for rest-timer
                // steps.
                it.active = isRest
                it.position = 0L
            }
        }
        val round: FollowAlongWorkout.Round = stepSummary.round
        // Only Exercise steps count; for example, a round with three exercises and two rest timers
        // sets 3.
        val numOfExercises = round.steps.count { it.type == FollowAlongWorkout.StepType.Exercise }
        binding.exerciseProgress.setNumOfExercises(numOfExercises)
        var title = ""
        var subTitle = ""
        // These two are vars because an Intro round below can override them to GONE after the step
        // branch has set them.
        var showTimer: Int
        var showStep: Int
        val showProgress: Int
        when (step.type) {
            FollowAlongWorkout.StepType.Exercise -> {
                subTitle = "Exercise ${stepSummary.exerciseNumber}"
                title = step.title
                binding.timerView.apply {
                    cancelStepAnimation()
                    showStep(step.title, stepSummary.getDurationMillis(), step.subtitle,step.type)
                }
                showTimer = View.VISIBLE
                showStep = View.VISIBLE
                showProgress = View.VISIBLE
            }

            FollowAlongWorkout.StepType.Round -> {
                subTitle = step.subtitle ?: ""
                title = step.title
                showTimer = View.VISIBLE
                showStep = View.GONE
                showProgress = View.GONE
            }

            FollowAlongWorkout.StepType.RestTimer -> {
                binding.timerView.apply {
                    cancelStepAnimation()

                    showStep(step.title, stepSummary.getDurationMillis(), step.subtitle, step.type)
                }


                showTimer = View.VISIBLE
                showStep = View.VISIBLE
                showProgress = View.VISIBLE
            }

            // Split steps are not shown. The fragment moves on with goToStep, all three groups are
            // hidden, and the title and subtitle stay empty.
            FollowAlongWorkout.StepType.Split -> {
                fragment.goToStep(stepSummary, false)
                showTimer = View.GONE
                showStep = View.GONE
                showProgress = View.GONE
            }
        }

        when (round.type) {
            FollowAlongWorkout.RoundType.Regular -> {
                binding.titleView.text = round.title
                binding.labelView.text = ""
                binding.counterView.text = ""
            }

            FollowAlongWorkout.RoundType.Finished -> {
                binding.titleView.text = ""
                binding.counterView.text = ""
                binding.labelView.text = ""
            }

            FollowAlongWorkout.RoundType.ForCompletion ->{
                binding.titleView.text = ""
                binding.labelView.text = fragment.getString(R.string.round)
                // The counter pairs the current round with the view model's total, for example
                // round 2 of 5 shows "2 / 5".
                val totalExerciseRounds: Int = (
                        fragment.viewModel.getTotalSteps().value as Number
                        ).toInt()
                binding.counterView.text = "${stepSummary.exerciseRoundNumber} / $totalExerciseRounds"
            }
            FollowAlongWorkout.RoundType.Intro -> {
                showStep = View.GONE
                showTimer = View.GONE
            }
            else -> {
                // Other round types leave the labels as they are.
            }
        }


        fragment.refreshControls()
        // Counter, label and title follow the step flag, so round labels set above stay hidden on
        // Round steps and Intro rounds.
        binding.counterView.visibility = if (showStep == View.VISIBLE) View.VISIBLE else View.GONE
        binding.labelView.visibility = if (showStep == View.VISIBLE) View.VISIBLE else View.GONE
        binding.titleView.visibility = if (showStep == View.VISIBLE) View.VISIBLE else View.GONE
        binding.exerciseProgress.visibility = if (showProgress == View.VISIBLE) View.VISIBLE else View.GONE
        binding.secondaryControls.visibility = showTimer
        binding.primaryControls.visibility = showTimer
        // The rest indicator mirrors the controls: it appears exactly when the timer group is
        // hidden, as for Split steps or Intro rounds.
        binding.restIndicator.visibility = if (showTimer == View.GONE) View.VISIBLE else View.GONE

        binding.stepTitleView.text = title
        binding.stepSubtitleView.text = subTitle

        // The timer's time view reuses the subtitle and its total view the title.
        binding.timerBinding.let { timerBinding ->
            timerBinding.timeView.text = subTitle
            timerBinding.totalView.text = title
        }
        if (!fragment.viewModel.isAdvanceBlocked()) {
            fragment.soundPlayer.stop()
        }

        // A paused player is resumed on every step change.
        if (fragment.paused) {
            fragment.playbackController().resume()
        }
    }
}
