/*
 * Drives a view with separate reps and weight editors, using the injected WeightFormatter to turn
 * kilograms into display text and typed text back into kilograms. configure shows the current
 * result as values and the hint result as placeholders. createResultFrom reads both editors,
 * optionally falls back to the placeholders, and builds a Weight result only when both values
 * exist. The summary and target text append the formatter's unit code.
 */
package com.gartedor.fitness.ui.perform.viewModel

import android.view.View
import app.goal.toCode
import app.weight.WeightFormatter
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.perform.ExerciseResult
import com.gartedor.fitness.ui.perform.view.WeightInputView

class WeightExerciseInputViewModel(
    val formatter: WeightFormatter
) : ExerciseInputViewModel {
    private fun repsValue(result: ExerciseResult?): String {
        return RepsInputHelper.displayValue(result?.reps) ?: ""
    }

    private fun weightValue(result: ExerciseResult?): String {
        // Only Weight results supply a weight; a null result or another result type shows an empty
        // field.
        return (result as? ExerciseResult.Weight)?.weightInKg?.let { formatter.formatWeight(it) } ?: ""
    }

    override fun configure(
        view: View,
        currentResult: ExerciseResult?,
        hintResult: ExerciseResult?,
        exercise: ExerciseStep,
        setIndex: Int
    ) {
        val weightInputView = view as? WeightInputView ?: return

        var repsHintValue = repsValue(hintResult)
        // Only the reps hint falls back to the target minimum; the weight hint stays empty when
        // there is no hint result.
        if (hintResult == null) {
            exercise.repsTarget(setIndex)?.let {
                repsHintValue = "${it.min}"
            }
        }

        weightInputView.configure(
            repsValue(currentResult),
            repsHintValue,
            weightValue(currentResult),
            weightValue(hintResult),
            formatter.unit.toCode()
        )
    }

    override fun createResultFrom(inputView: View, setIndex: Int, useSuggestions: Boolean): ExerciseResult? {
        val weightInputView = inputView as? WeightInputView ?: return null

        var reps = RepsInputHelper.repsFrom(weightInputView.repsText)
        var weightInKg = formatter.parseWeight(weightInputView.weightText.toString())

        if (reps == null && useSuggestions) {
            reps = RepsInputHelper.repsFrom(weightInputView.repsHint)
        }

        if (weightInKg == null && useSuggestions) {
            weightInKg = formatter.parseWeight(weightInputView.weightHint.toString())
        }

        // Do not allow 0 reps
        if (reps == 0) {
            // This runs after the hint fallback, so a placeholder of 0 is also rejected.
            reps = null
        }

        // Focus the editor of the missing value
        if (reps == null || weightInKg == null) {
            // Passes true whenever the weight is missing, including when both values are missing.
            weightInputView.requestEditorFocus(weightInKg == null)
        }

        return if (reps != null && weightInKg != null) {
            ExerciseResult.Weight(
                weightInKg = weightInKg,
                reps = reps,
                setIndex = setIndex
            )
        } else {
            null
        }
    }

    override fun previousResultSummary(previous: ExerciseResult?): String? {
        val weightResult = previous as? ExerciseResult.Weight ?: return null

        val formattedWeight = formatter.formatWeight(weightResult.weightInKg)
        return "${weightResult.reps} x $formattedWeight ${formatter.unit.toCode()}"
    }

    override fun target(forExercise: ExerciseStep, setIndex: Int): ExerciseInputViewModel.TargetText {
        val reps = forExercise.repsTarget(setIndex)
        val weight = forExercise.weightTarget(setIndex)
        // Joins whichever targets exist: both give reps x weight plus unit, one gives only that
        // part, and none gives "-".
        val text = if (reps != null && weight != null) {
            "${reps.localizedDescription} x ${formatter.formatWeight(weight)} ${formatter.unit.toCode()}"
        } else if (reps != null) {
            reps.localizedDescription
        } else if (weight != null) {
            "${formatter.formatWeight(weight)} ${formatter.unit.toCode()}"
        } else null
        return ExerciseInputViewModel.TargetText(
            title = if (reps != null && weight == null) "Target Reps" else "Target",
            value = text ?: "-"
        )
    }
}
