package com.gartedor.fitness.ui.custom.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.callbacks.SetRepsCallback
import com.gartedor.fitness.common.model.MutableCustomExercise
import app.goal.Gender
import app.weight.WeightFormatter

/**
 * Only the two-argument constructor exists, so this view must be inflated from a layout.
 */
class ExerciseEditorListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    val stepEditors = ArrayList<ExerciseStepEditorView>()
    /**
     * Both lateinit fields must be assigned before first read, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var formatter: WeightFormatter
    lateinit var gender: Gender
    var listener: Listener? = null
    var inputHelper: SetRepsCallback? = null
    var customExercise: MutableCustomExercise? = null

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
