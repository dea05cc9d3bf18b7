/*
 * Calls ViewInflater.onFocused with the view only when it gains focus and the row has a target;
 * losing focus does nothing.
 */
package app.ui.callbacks

import android.view.View
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView
import ui.helpers.ViewInflater

class FocusCommitListener(
    val editor: ExerciseSetTargetsEditorView.WeightSetRow
) : View.OnFocusChangeListener {
    override fun onFocusChange(nullableView: View?, hasFocus: Boolean) {
        if (hasFocus && editor.hasTarget) {
            val focusView = nullableView!!
            ViewInflater.onFocused(focusView)
        }
    }
}
