/*
 * On focus gain, shows the keyboard for the focused view, but only when the reps-set row has a
 * target; losing focus does nothing.
 */
package app.ui.callbacks

import android.view.View
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView
import ui.helpers.ViewInflater

class EditorFocusListener(
    private val owner: ExerciseSetTargetsEditorView.RepsSetRow
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && owner.hasTarget) {
            ViewInflater.showKeyboard(v!!)
        }
    }
}
