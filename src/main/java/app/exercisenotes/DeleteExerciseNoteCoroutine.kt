/*
 * Deletes a note by id through the view model's store, then passes the view model's pending-delete
 * flag to analytics.
 */
package app.exercisenotes

class DeleteExerciseNoteCoroutine(
    private val viewModel: WorkoutNotesViewModel,
    private val note: ExerciseNoteModel
) {

    suspend fun execute() {
        viewModel.exerciseNoteRepository.deleteNote(note.id)
        viewModel.analytics.setCrashReporting(viewModel.hasPendingDelete)
    }
}
