/*
 * Forwards an edited step target to the editor view's listener, tagged with the row's position; a
 * null listener drops the change.
 */
package app.ui.callbacks

import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView

class SetTargetsCallback(
    private val target: ExerciseSetTargetsEditorView.SetRow,
    private val view: ExerciseSetTargetsEditorView
) :
    (ExerciseSetTargetsEditorView.StepSetTarget) -> Unit {
    override fun invoke(t: ExerciseSetTargetsEditorView.StepSetTarget) {
        view.listener?.onRowChanged(target.position, t)
    }
}
