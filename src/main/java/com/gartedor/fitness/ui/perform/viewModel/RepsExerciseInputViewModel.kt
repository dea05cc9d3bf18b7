/*
 * Drives a reps-only input view. configure shows the current result as the value and the hint
 * result as the placeholder, or the set's minimum target reps when there is no hint result.
 * createResultFrom reads the typed number back, falls back to the placeholder only when
 * suggestions are allowed, and moves focus to the editor when nothing usable was found.
 */
package com.gartedor.fitness.ui.perform.viewModel

import android.view.View
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.perform.ExerciseResult
import com.gartedor.fitness.ui.perform.view.RepsInputView

class RepsExerciseInputViewModel : ExerciseInputViewModel {
    private fun repsValue(result: ExerciseResult?): String {
        return RepsInputHelper.displayValue(result?.reps) ?: ""
    }

    override fun configure(
        view: View,
        currentResult: ExerciseResult?,
        hintResult: ExerciseResult?,
        exercise: ExerciseStep,
        setIndex: Int
    ) {
        val repsInputView = view as? RepsInputView ?: return

        var hintValue = repsValue(hintResult)
        // Only a null hint result triggers the target fallback, so a target minimum of 8 gives the
        // hint "8". A hint result without reps keeps the empty hint.
        if (hintResult == null) {
            exercise.repsTarget(setIndex)?.let {
                hintValue = "${it.min}"
            }
        }

        repsInputView.configure(repsValue(currentResult), hintValue)
    }

    override fun createResultFrom(inputView: View, setIndex: Int, useSuggestions: Boolean): ExerciseResult? {
        val repsInputView = inputView as? RepsInputView ?: return null

        var reps = RepsInputHelper.repsFrom(repsInputView.repsText)

        if (reps == null && useSuggestions) {
            reps = RepsInputHelper.repsFrom(repsInputView.repsHint)
        }

        // A null here yields no result, and the focused editor lets the user fill the missing
        // count.
        if (reps == null) {
            repsInputView.requestEditorFocus()
        }
        return reps?.let { ExerciseResult.Reps(it, setIndex) }
    }

    override fun previousResultSummary(previous: ExerciseResult?): String? {
        return previous?.reps?.toString() ?: "-"
    }

    override fun target(forExercise: ExerciseStep, setIndex: Int): ExerciseInputViewModel.TargetText {
        val target = forExercise.repsTarget(setIndex)
        return ExerciseInputViewModel.TargetText(
            title = "Target Reps",
            value = target?.localizedDescription ?: "-"
        )
    }
}
