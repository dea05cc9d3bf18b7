/*
 * Maps between a TimeInputView and timed exercise results. createResultFrom reads the entered
 * seconds into a Time result. configure fills the input from the current result or the step's time
 * target, and the summary and target methods format durations. Any other view or result type
 * yields null or leaves the view unchanged.
 */
package com.gartedor.fitness.ui.perform

import android.view.View
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.perform.view.TimeInputView
import com.gartedor.fitness.ui.perform.viewModel.ExerciseInputViewModel
import com.gartedor.fitness.ui.progress.WorkoutSummaryFormatter

class TimeExerciseInputViewModel : ExerciseInputViewModel {

    override fun createResultFrom(inputView: View, setIndex: Int, useSuggestions: Boolean): ExerciseResult? {
        val view = (inputView as? TimeInputView) ?: return null
        val duration = view.durationInSeconds

        // A zero or negative duration counts as no entry and gives null.
        return if (duration > 0) {
            ExerciseResult.Time(duration.toDouble(), 1, setIndex)
        } else {
            null
        }
    }

    override fun configure(
        view: View,
        currentResult: ExerciseResult?,
        hintResult: ExerciseResult?,
        exercise: ExerciseStep,
        setIndex: Int
    ) {
        val inputView = (view as? TimeInputView) ?: return
        // Precedence is the current Time result, then the step's target for this set, then
        // ONE_MIN. For example, no result and a null target show 60, and 90.7 s shows 90, since
        // toInt truncates.
        val duration = (currentResult as? ExerciseResult.Time)?.duration ?: exercise.timeTarget(setIndex)

        inputView.setDurationInSeconds(duration?.toInt() ?: ONE_MIN)
    }

    override fun previousResultSummary(previous: ExerciseResult?): String? {
        val duration = (previous as? ExerciseResult.Time)?.duration
        return displayValue(duration)
    }

    override fun target(forExercise: ExerciseStep, setIndex: Int): ExerciseInputViewModel.TargetText {
        val duration = forExercise.timeTarget(setIndex)
        // A null target shows "-"; otherwise the seconds are truncated to a Long and formatted as
        // a timer.
        val displayDuration = targetDisplayValue(duration) ?: "-"

        return ExerciseInputViewModel.TargetText("Target Time", value = displayDuration)
    }

    private fun targetDisplayValue(duration: Double?): String? {
        return if (duration != null) {
            WorkoutSummaryFormatter.timer(duration.toLong(), false)
        } else {
            null
        }
    }

    /**
     * Null in gives null out, so previousResultSummary returns null when there is no earlier Time
     * result.
     */
    private fun displayValue(duration: Double?): String? {
        return if (duration != null) {
            WorkoutSummaryFormatter.durationShort(duration.toLong())
        } else {
            null
        }
    }

    companion object {
        private const val ONE_MIN: Int = 60
    }
}
