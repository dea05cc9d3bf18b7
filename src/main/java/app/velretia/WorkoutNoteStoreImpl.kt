package app.velretia

import kotlinx.coroutines.flow.Flow
import workoutnote.RealmWorkoutNoteFacadeImpl
import workoutnote.WorkoutNoteFacade

/**
 * Takes the Realm-backed facade but keeps it only as WorkoutNoteFacade, so every call
 * below goes through that interface.
 */
class WorkoutNoteStoreImpl(workoutNoteFacade: RealmWorkoutNoteFacadeImpl) :
    WorkoutNoteStore {

    private val workoutNoteFacade: WorkoutNoteFacade = workoutNoteFacade

    override suspend fun saveNote(
        sessionId: String,
        planId: String,
        workoutId: String,
        workoutNotesText: String
    ) {
        workoutNoteFacade.addWorkoutNotesTransaction(
            workoutNotesText,
            sessionId,
            planId,
            workoutId
        )
    }

    override fun observeNote(sessionId: String): Flow<String> =
        workoutNoteFacade.observeNotes(sessionId)

    override fun close() {
        workoutNoteFacade.close()
    }

    /**
     * updateNote and saveNote call different facade operations: createOrUpdate here,
     * addWorkoutNotesTransaction in saveNote.
     */
    override suspend fun updateNote(
        sessionId: String,
        planId: String,
        workoutId: String,
        NoteText: String
    ) {
        workoutNoteFacade.createOrUpdate(
            sessionId,
            planId,
            workoutId,
            NoteText
        )
    }

}
