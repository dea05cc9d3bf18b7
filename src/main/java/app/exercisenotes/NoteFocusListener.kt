/*
 * Shows the counter while a note editor is focused and records it as the adapter's focused view.
 * On focus loss it reports text that differs from the bound text.
 */
package app.exercisenotes

import android.view.View

internal class NoteFocusListener(
    private val holder: ExerciseNotesAdapter.NoteViewHolder,
    private val adapter: ExerciseNotesAdapter,
    private val originalText: String,
    private val exerciseId: String
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {
        holder.binding.cardEditorLayout.setCounterEnabled(hasFocus)
        if (hasFocus) {
            adapter.focusedView = v
        } else {
            val newText = holder.editor.text.toString()
            if (newText != originalText) {
                adapter.onNoteChanged?.invoke(newText, exerciseId)
            }
            // Leaves the record alone if another editor has already taken focus.
            if (adapter.focusedView == v) {
                adapter.focusedView = null
            }
        }
    }
}
