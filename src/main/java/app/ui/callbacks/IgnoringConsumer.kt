/*
 * A StepSetTarget consumer whose invoke does nothing, so every target passed to it is dropped.
 */
package app.ui.callbacks

import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView

class IgnoringConsumer : (ExerciseSetTargetsEditorView.StepSetTarget) -> Unit {
    override fun invoke(target: ExerciseSetTargetsEditorView.StepSetTarget) {}
}
