/*
 * On click, hands the row's seconds and the binding root to the row's input helper with
 * DurationChangedCallback(0, row); a null helper skips it.
 */
package app.ui.callbacks

import android.view.View
import binding.ExerciseSetInputBinding
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView

class EditorClickListener(
    private val owner: ExerciseSetTargetsEditorView.TimeSetRow,
    private val binding: ExerciseSetInputBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.inputHelper?.apply(
            binding.root,
            owner.seconds,
            DurationChangedCallback(0, owner)
        )
    }
}
