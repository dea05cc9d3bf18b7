package menus

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment

/**
 * The exercise picker row menu: "view explanation" opens the explanation of the exercise with
 * [exerciseId]; other items are not handled.
 */
class ExerciseMenuItemClickListener(
    private val fragment: ExercisePickerFragment,
    private val exerciseId: String,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.view_explanation) return false
        val summary = fragment.viewModel.combinedExercisesLive.value?.firstOrNull { it.uuid == exerciseId } ?: return false
        fragment.adapter.actions?.openExplanation(summary)
        return true
    }
}
