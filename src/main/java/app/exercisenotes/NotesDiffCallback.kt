/*
 * Compares two note lists for DiffUtil, matching rows by id.
 */
package app.exercisenotes

import androidx.recyclerview.widget.DiffUtil

class NotesDiffCallback(
    private val oldItems: List<ExerciseNoteModel>,
    private val newItems: List<ExerciseNoteModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition].id == newItems[newItemPosition].id)

    /**
     * Uses data class equality over all four fields, so the same id with new notes text counts as
     * a changed row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        (oldItems[oldItemPosition] == newItems[newItemPosition])
}
