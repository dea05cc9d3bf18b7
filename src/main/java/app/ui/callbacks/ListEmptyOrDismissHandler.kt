package app.ui.callbacks

import android.app.ProgressDialog
import android.view.View
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment

// Kind 0 shows the fragment's controls when the list has items; any other kind dismisses the dialog
class ListEmptyOrDismissHandler(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as EditCustomDayFragment
                val exercises = value as List<*>
                // An empty list hides the controls, and any non-empty list shows them.
                fragment.setControlsVisible(exercises.isNotEmpty())
            }
            else -> {
                val dialog = target as ProgressDialog
                val it = value as Boolean
                // The dialog is dismissed for every value, true or false.
                dialog.dismiss()
            }
        }
    }
}
