package com.gartedor.fitness.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ContainerAnnotation

@ContainerAnnotation
class LegacyExerciseListContainer : ConstraintLayout {

    /**
     * Passes defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
    interface Callback

    private object ExerciseKeys {
        /**
         * For example, buildStepKey("12", "video") gives "exercise-12-video".
         */
        fun buildStepKey(exerciseStepId: String, type: String): String {
            return "exercise-$exerciseStepId-$type"
        }
    }

    private data class RowGroup(
        val viewId: Int,
        val rows: List<Row>
    )

    /**
     * The three nullable ids let a row lack a play button, exercise or sets view.
     */
    private data class Row(
        val imageId: Int,
        val playButtonId: Int?,
        val nameId: Int,
        val exerciseId: Int?,
        val setsId: Int?,
    )

    var callback: Callback?
        get() {
            return null
        }
        set(newValue)
            {

            }
}
