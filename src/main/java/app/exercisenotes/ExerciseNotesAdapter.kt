/*
 * Binds exercise notes into editable cards in a RecyclerView, and shows each card's exercise short
 * name looked up in exerciseIndex. Each bound editor gets a NoteFocusListener, which records the
 * focused editor in focusedView and reports edited text through onNoteChanged when focus leaves.
 * Tapping a card clears that focus and hides the keyboard, and that is what sets off the report.
 */
package app.exercisenotes

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import app.binding.NoteCardBinding as TextInputBinding
import util.hideKeyboard

internal class ExerciseNotesAdapter :
    RecyclerView.Adapter<ExerciseNotesAdapter.NoteViewHolder>() {
    @JvmField
    var onNoteChanged: ((String, String) -> Unit)? = null
    @JvmField
    var focusedView: View? = null
    @JvmField
    var exerciseIndex = ExerciseInfoIndex()
    @JvmField
    var items = emptyList<ExerciseNoteModel>()

    /**
     * Clearing focus makes the focus listener report any changed text and reset focusedView.
     */
    fun clearFocusAndHideKeyboard() {
        focusedView?.let {
            hideKeyboard(it.context, it)
        }
        focusedView?.clearFocus()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NoteViewHolder(
        TextInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        holder: NoteViewHolder,
        position: Int
    ) {
        val note = items[position]
        val stepId = note.stepId
        val exerciseId = note.exerciseId
        val exerciseInfo = exerciseIndex.findExerciseInfo(stepId, exerciseId)
        holder.editor.setText(note.notes)
        if (exerciseInfo != null) {
            holder.title.text = ExerciseNameHelper.exerciseShortName(
                exerciseInfo.name,
                exerciseInfo.type,
                holder.itemView.context
            )
        } else {
            // The title is blanked when no index entry matches, so a recycled holder never keeps
            // the previous row's name.
            holder.title.text = ""
        }
        // This is replaced on every bind, so the listener compares against this row's text as it
        // was at bind time and passes the note's stepId.
        holder.editor.onFocusChangeListener =
            NoteFocusListener(holder, this, note.notes, stepId)
        holder.itemView.setOnClickListener {
            // Dismiss keyboard
            clearFocusAndHideKeyboard()
        }
    }

    internal inner class NoteViewHolder(val binding: TextInputBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val editor: EditText = binding.cardEditor
        val title: TextView = binding.cardTitle

        init {
            val maxLength = itemView.resources.getInteger(
                R.integer.note_max_length
            )
            // Replaces any existing filters with a single length cap read from resources.
            val filterArray = arrayOfNulls<InputFilter.LengthFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(maxLength)
            editor.setFilters(filterArray)
        }
    }
}
