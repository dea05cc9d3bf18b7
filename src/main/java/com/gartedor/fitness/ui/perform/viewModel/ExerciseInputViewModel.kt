package com.gartedor.fitness.ui.perform.viewModel

import android.view.View
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.ui.perform.ExerciseResult

/**
 * Implementations downcast the given View to their own input view type. A view of any other type
 * makes configure do nothing and createResultFrom return null.
 */
interface ExerciseInputViewModel {
    /**
     * Reset the view with the given parameters.
     *
     * @param view The view to be configured
     * @param currentResult A result to use as the primary value (generally the current result)
     * @param hintResult A result to use as the hint value (generally previous result but can be target)
     * @param setIndex The index of the current set
     */
    fun configure(
        view: View,
        currentResult: ExerciseResult?,
        hintResult: ExerciseResult?,
        exercise: ExerciseStep,
        setIndex: Int
    )

    /**
     * Get the result from the given view.
     *
     * @param setIndex The index to use when creating the Result object
     * @param inputView The view to read values from
     * @param useSuggestions Indicates that a result should still be returned given that the field may not have had a value entered and the returned result should use the hint
     * @return A result with the entered values if the view has all required fields entered
     */
    fun createResultFrom(
        inputView: View,
        setIndex: Int,
        useSuggestions: Boolean
    ): ExerciseResult?

    /**
     * Get a readable description of the result.
     *
     * @param previous The previous result
     * @return The readable description
     */
    fun previousResultSummary(previous: ExerciseResult?): String?

    fun target(forExercise: ExerciseStep, setIndex: Int): TargetText

    /**
     * Title and value are shown together for one set's target. The value is "-" when the step has
     * no target for that set.
     */
    data class TargetText(
        val title: String,
        val value: String
    )
}
