/*
 * Focus listener for a note input. The character counter is on only while the input is focused,
 * and losing focus saves the typed text through the fragment's view model.
 */
package app.exercisenotes

import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.ExerciseSearchBinding
import com.gartedor.fitness.ui.notes.CompletedWorkoutNotesFragment
import kotlinx.coroutines.launch

class NoteFocusChangeListener(private val binding: ExerciseSearchBinding,
                              private val fragment: CompletedWorkoutNotesFragment) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    binding.searchLayout.isCounterEnabled = hasFocus

    if (!hasFocus) {
      // Set note in viewModel
      with(fragment.viewModel) {
        val text = binding.searchInput.text.toString()
        // With no workout session loaded, the text is not saved.
        workoutSession?.let { session ->
          viewModelScope.launch { setNote(session.planId, session.dayId, note = text) }
        }
      }
    }
  }
}
