/*
 * Calls ViewInflater.onFocused with the view when focus arrives on a row that has a target; every
 * other case is ignored.
 */
package app.ui.callbacks

import android.view.View
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView
import ui.helpers.ViewInflater

class FocusSubmitListener(
    val editor: ExerciseSetTargetsEditorView.WeightSetRow
) : View.OnFocusChangeListener {
    override fun onFocusChange(nullableView: View?, hasFocus: Boolean) {
        if (hasFocus && editor.hasTarget) {
            val focusView = nullableView!!
            ViewInflater.onFocused(focusView)
        }
    }
}
