/*
 * Handles taps on the exercise picker's toolbar menu.
 */
package app.exercisepicker

import com.gartedor.fitness.R

import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment

class ExercisePickerMenuListener(
    private val fragment: ExercisePickerFragment,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        val z: Boolean
        // The add button opens the exercise editor with null as its first argument and the current
        // search text as the default name, and returns false; every other item returns true.
        if (id == R.id.add_exercise_button) {
            val defaultName = fragment.viewModel.searchQuery.value
            fragment.findNavController().navigate(ActionEditExercise(null, defaultName))
            z = false
        } else {
            if (item.itemId == R.id.search_button) {
                val searchView = item.actionView as SearchView
                // Only sets the hint, and needs the search item's action view to be a SearchView,
                // or the cast throws.
                searchView.setQueryHint(fragment.getString(R.string.find_exercise))
            }
            z = true
        }
        return z
    }
}
