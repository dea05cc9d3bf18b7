/*
 * Binds exercise notes to read-only rows that show the plan, the formatted date, the exercise
 * short name and the note text. setNotes replaces the whole list and redraws every row. Each row
 * looks up its exercise name through exerciseMapping when it is bound.
 */
package com.gartedor.fitness.ui.perform

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.ui.progress.ExerciseNameHelper
import databinding.ItemReadonlyNoteBinding
import app.exercisenotes.ExerciseInfoIndex
import app.exercisenotes.WorkoutNotesViewModel.SimpleExerciseNote
import java.text.DateFormat
import java.util.Locale

class ReadonlyExerciseNoteAdapter : RecyclerView.Adapter<ReadonlyExerciseNoteAdapter.ReadonlyNoteViewHolder>() {

    val exerciseNotes = ArrayList<SimpleExerciseNote>()
    /**
     * Assigned by the hosting fragment from its view model and read on every bind, so a changed
     * index shows only after rows are bound again.
     */
    var exerciseMapping: ExerciseInfoIndex = ExerciseInfoIndex()
    /**
     * Built once at construction with the default locale, using a long date and a short time.
     */
    private val dateFormatter: DateFormat =
        DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault())

    inner class ReadonlyNoteViewHolder(
        private val binding: ItemReadonlyNoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(note: SimpleExerciseNote) {
            val exerciseInfo = exerciseMapping.findExerciseInfo(note.stepId, note.exerciseId)
            binding.planText.text = note.plan
            binding.dateText.text = dateFormatter.format(note.date)

            // When the step id and exercise id have no match in exerciseMapping, the name is left
            // blank.
            binding.exerciseNameText.text = if (exerciseInfo != null) {
                ExerciseNameHelper.exerciseShortName(
                    exerciseInfo.name,
                    exerciseInfo.type,
                    itemView.context
                )
            } else {
                ""
            }
            binding.noteText.text = note.text
        }
    }

    override fun getItemCount() = exerciseNotes.size

    fun setNotes(notes: List<SimpleExerciseNote>) {
        // The notes are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setNotes is called again.
        exerciseNotes.clear()
        exerciseNotes.addAll(notes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReadonlyNoteViewHolder, position: Int) {
        holder.bind(exerciseNotes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadonlyNoteViewHolder {
        return ReadonlyNoteViewHolder(
            ItemReadonlyNoteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
