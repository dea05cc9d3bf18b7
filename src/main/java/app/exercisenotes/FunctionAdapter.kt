/*
 * Wraps one of two callbacks in a single one-argument function, with kind choosing which target to
 * cast and what to pass it.
 */
package app.exercisenotes

import androidx.compose.ui.layout.boundsInRoot

import com.gartedor.fitness.ui.notes.CompletedWorkoutNotesFragment

internal class FunctionAdapter(
  private val kind: Int,
  private val target: Any
) : (Any?) -> Unit {
  override fun invoke(arg0: Any?) {
    // Any kind but 0 needs arg0 to be LayoutCoordinates and passes on its bounds in root.
    when (kind) {
      // Kind 0 writes the string into the notes fragment's search input.
      0 -> (target as CompletedWorkoutNotesFragment).binding!!.searchInput.setText(arg0 as
          String)
      else -> (target as ((Any?) -> Unit)).invoke((arg0 as androidx.compose.ui.layout.LayoutCoordinates).boundsInRoot())}
  }
}
