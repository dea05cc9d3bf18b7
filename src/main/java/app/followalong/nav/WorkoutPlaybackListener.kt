/*
 * Connects the follow along player's callbacks to the fragment's view model and views, using the
 * duration argument as the current playback position. onProgress stretches the last step summary's
 * end with progress and finds the step whose time range holds the position. Once an exercise step
 * nearly ends, it marks that step complete in an async realm transaction. It then redraws
 * progress, the timer and the countdown, and keeps the fragment's sound player lined up with the
 * step's end. onStateChanged maps playback states by ordinal to pending play, pausing or the
 * confirm dialog.
 */
package app.followalong.nav

import app.binding.FollowAlongBinding
import android.os.SystemClock
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.ui.explanation.ExplanationPlayer
import com.gartedor.fitness.ui.followAlong.perform.PerformFollowAlongWorkoutFragment
import transactions.MarkStepCompleteTransaction
import kotlin.math.abs
import kotlin.math.max

/**
 * [WorkoutPlaybackListener] is used in [PerformFollowAlongWorkoutFragment] to listen to changes in the
 * follow along player
 */
class WorkoutPlaybackListener(private val fragment: PerformFollowAlongWorkoutFragment,
                              private val binding: FollowAlongBinding) : ExplanationPlayer.PlayerListener {

    /** Handle onStopped event */
    override fun onStopped() {}

    /** Handle onProgress event */
    override fun onProgress(duration: Long,
                            progress: Long) {
        fragment.viewModel.apply {
            // Only a changed progress moves the end time. max keeps it at least 1 ms past the
            // start, so start 60000 with progress 0 gives 60001. last() requires a non-empty
            // stepSummaries.
            if (lastPosition == null || lastPosition != progress) {
                lastPosition = progress
                stepSummaries.last().let { lastStep ->
                    lastStep.endTime = max(progress, lastStep.startTime + 1)
                }
            }
            // Ranges are half-open, so position 30000 with steps 0–30000 and 30000–60000 selects
            // the second step.
            val index = stepSummaries.indexOfFirst {
                it.startTime <= duration && it.endTime > duration
            }
            val currentStep = if (index >= 0) stepSummaries[index] else null

            if (currentStep != null) {
                // Completion is only checked once the found step already equals currentStepData's
                // value.
                if (currentStep != currentStepData.value) {
                    this.currentStep.value = currentStep
                } else {
                    // Mark an exercise step as complete once it has ended or more than 95% of it has played
                    currentStep.step.let {
                        // With start 0, durationMillis 60000 and position 57600, 5760000 / 60000 =
                        // 96, which exceeds 95 and completes the step. completedIds stops a second
                        // transaction for the same id.
                        if (it.type == FollowAlongWorkout.StepType.Exercise &&
                                currentStep.startTime <= duration &&
                                (currentStep.endTime <= duration ||
                                        ((duration - currentStep.startTime) * 100 / currentStep.durationMillis).toInt() > 95) &&
                                !completedIds.contains(it.id)) {
                            val stepId = it.id

                            completedIds.add(it.id)

                            val transaction =
                                    MarkStepCompleteTransaction(stepId, workoutSession.uuid)
                            realm.executeTransactionAsync(transaction, null, null)
                        }
                    }
                }
            }
        }
        // This is the fragment's binding, not the constructor one, and !! throws if it is null.
        val b = fragment._binding!!
        fragment.viewModel.currentStepData.value?.let { stepData ->
            val durationMs = duration - stepData.startTime
            // exercise numbers start at 1 while the progress index starts at 0
            if (stepData.endTime != 0L && stepData.startTime != 0L &&
                    stepData.step.type == FollowAlongWorkout.StepType.Exercise) {
                // The step percentage is used here: 15000 ms into a 60000 ms step gives 25.
                // Non-exercise steps and those with a zero start or end show 100.
                b.progress.updateProgress((durationMs * 100 / stepData.durationMillis).toInt(), stepData.exerciseNumber - 1)
            } else {
                b.progress.updateProgress(100, stepData.exerciseNumber - 1)
            }
            with(b.timerBinding) {
                progressBar.max = stepData.durationMillis.toInt()
                progressBar.progress = durationMs.toInt()
                // For example, durationMs 75000 and a 120000 ms step give "01:15 / 02:00".
                elapsedView.text = String.format("%02d:%02d / %02d:%02d",
                        durationMs / 1000 / 60,
                        durationMs / 1000 % 60,
                        stepData.durationMillis / 1000 / 60,
                        stepData.durationMillis / 1000 % 60)

                b.timer.updateCountdown(durationMs, stepData.durationMillis, stepData.step.type, true)
            }

            fragment.soundPlayer.value?.let { sp ->
                (stepData.endTime - duration).let { playbackPos ->
                    sp.player?.let { player ->
                        if (!sp.active) return@let

                        // playbackPos is the time left until the step ends, so newPosVal is the
                        // uptime at which the step ends. Sound starts once the remaining time is
                        // at most pauseAtMs.
                        val newPosVal = SystemClock.uptimeMillis() + playbackPos
                        val shouldPlay = playbackPos <= sp.pauseAtMs
                        // Only seek if the scheduled position is more than 500 ms off
                        val shouldSeek = abs(newPosVal - sp.position) >= 500
                        if (shouldPlay && (shouldSeek || !player.isPlaying)) {

                            // Seek to pause time
                            val newPlaybackPos = max(0L, sp.pauseAtMs - playbackPos + 300)
                            // The offset is pauseAtMs − remaining + 300, floored at 0: pauseAtMs
                            // 3000 with 2000 ms left seeks to 1300.
                            sp.player?.apply {
                                seekTo(newPlaybackPos.toInt())
                                start()
                            }
                            // Storing the projected end lets later callbacks skip reseeking while
                            // it stays within 500 ms.
                            sp.position = newPosVal
                        }
                    }
                }
            }
        }
    }

    /** Handle onPaused event */
    override fun onPaused() {
        fragment.soundPlayer.value?.let {
            if (it.player?.isPlaying == true) {
                it.player?.pause()
            }
        }
    }

    /** Handle onStarted event */
    override fun onStarted() {
        fragment.viewModel.isPaused.value = true
    }

    /** Handle onBuffering event */
    override fun onBuffering(isBuffering: Boolean) {}

    override fun onStateChanged(state: ExplanationPlayer.PlaybackState,
                                oldState: ExplanationPlayer.PlaybackState) {
        val b = binding
        // The branches depend on PlaybackState declaration order, so reordering that enum changes
        // behaviour. Ordinal 5 does nothing.
        when (state.ordinal) {
            0, 1, 2, 3 -> {
                fragment.isPendingPlay = true
            }
            4 -> {
                // State 4 pauses the countdown animation and any playing sound.
                b.timer.countdownAnimator?.pause()

                fragment.soundPlayer.value?.let {
                    if (it.player?.isPlaying == true) {
                        it.player?.pause()
                    }
                }
            }
            5 -> {
            }
            6 -> {
                fragment.showConfirmDialog()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The next button's activated state follows whether the player is playing after every
        // state change.
        b.timerBinding.nextButton.isActivated = fragment.player.isPlaying()
    }

}
