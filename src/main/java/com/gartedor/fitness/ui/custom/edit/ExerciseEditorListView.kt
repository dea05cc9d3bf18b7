/*
 * Keeps a vertical list of step editor views matched to a mutable custom exercise. update stores
 * the exercise and display settings, then trims or inflates editors until their count equals the
 * step count. It then rebinds each editor to the step at the same index, so existing views are
 * reused rather than rebuilt. Each editor gets a fresh callback built from the exercise, this view
 * and its step.
 */
package com.gartedor.fitness.ui.custom.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.callbacks.SetRepsCallback
import com.gartedor.fitness.common.model.MutableCustomExercise
import app.goal.Gender
import app.weight.WeightFormatter
import com.gartedor.fitness.R

class ExerciseEditorListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * After update, index i holds the editor bound to step i.
     */
    val stepEditors = ArrayList<ExerciseStepEditorView>()
    /**
     * Set only by update, so reading it before the first update throws.
     */
    lateinit var formatter: WeightFormatter
    lateinit var gender: Gender
    var listener: Listener? = null
    var inputHelper: SetRepsCallback? = null
    var customExercise: MutableCustomExercise? = null

    /**
     * Shows [exercise] with one step editor per step. Editors are inflated from
     * exercise_step_editor as needed and reused by later updates; surplus ones are removed.
     */
    fun update(exercise: MutableCustomExercise, gender: Gender, formatter: WeightFormatter, inputHelper: SetRepsCallback?) {
        customExercise = exercise
        this.gender = gender
        this.formatter = formatter
        this.inputHelper = inputHelper
        // Removing from the end keeps indices aligned: with 5 editors and 3 steps, editors 4 and 3
        // are dropped.
        while (stepEditors.size > exercise.steps.size) {
            removeView(stepEditors.removeAt(stepEditors.size - 1))
        }
        while (stepEditors.size < exercise.steps.size) {
            val editor = LayoutInflater.from(context)
                .inflate(R.layout.exercise_step_editor, this, false) as ExerciseStepEditorView
            addView(editor)
            stepEditors.add(editor)
        }
        exercise.steps.forEachIndexed { index, step ->
            val editor = stepEditors[index]
            editor.bindEditor(step, exercise.type, gender, formatter, inputHelper)
            // A new callback is set on every update so a reused editor reports against its current
            // step.
            editor.listener = StepEditorCallback(exercise, this, step)
        }
    }

    interface Listener {
        fun onExerciseAdded(exercise: MutableCustomExercise)

        fun onExerciseRemoved(exercise: MutableCustomExercise)

        fun onNameChanged(name: String, exercise: MutableCustomExercise)

        fun onDescriptionChanged(description: String, exercise: MutableCustomExercise)

        fun onInstructionChanged(
            instruction: String,
            exercise: MutableCustomExercise
        )
    }
}
