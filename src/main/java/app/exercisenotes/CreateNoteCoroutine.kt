/*
 * Saves a new note for one recorded exercise through the view model's note store, keyed by
 * exercise and step id, the view model's session id, and the session's plan and day.
 */
package app.exercisenotes

import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

class CreateNoteCoroutine(
    private val viewModel: WorkoutNotesViewModel,
    private val exercise: RecordedExercise,
    private val session: WorkoutSession
) {

    suspend fun execute() {
        viewModel.exerciseNoteRepository.saveNote(
            exercise.exerciseId,
            exercise.stepId,
            viewModel.sessionId,
            session.planId,
            session.dayId,
        )
    }
}
