/*
 * Implements the note store by forwarding each call to RecordedExerciseNoteFacade with its
 * arguments unchanged, adding no caching, checks or threading of its own.
 */
package session.exercisenote

import app.sessionlog.SavedExerciseNote
import kotlinx.coroutines.flow.Flow
import recordedexercisenote.facade.RecordedExerciseNoteFacade

class ExerciseNoteStoreImpl(
    private val recordedExerciseNoteFacade: RecordedExerciseNoteFacade
) : ExerciseNoteStore {

    override suspend fun saveNote(
        noteId: String,
        exerciseId: String,
        sessionId: String,
        instanceId: String,
        notes: String
    ) {
        recordedExerciseNoteFacade.createNote(noteId, exerciseId, sessionId, instanceId, notes)
    }

    override suspend fun getNote(noteId: String, instanceId: String): SavedExerciseNote? {
        // Served by the facade's previous-session query, keyed by note id and instance id.
        return recordedExerciseNoteFacade.getNotesFromPreviousSession(noteId, instanceId)
    }

    override suspend fun updateNote(noteId: String, instanceId: String, newNote: String) {
        recordedExerciseNoteFacade.updateNote(noteId, instanceId, newNote)
    }

    override suspend fun deleteNote(noteId: String) {
        recordedExerciseNoteFacade.deleteNote(noteId)
    }

    override fun deleteSessionNotes(sessionId: String) {
        // Not a suspend function, so any blocking inside the facade happens on the caller's
        // thread.
        recordedExerciseNoteFacade.deleteSessionNotes(sessionId)
    }

    override fun observeNotes(sessionId: String): Flow<List<SavedExerciseNote>> {
        // Returns the facade's Flow unchanged; every emission comes from the facade.
        return recordedExerciseNoteFacade.observeAllNotesForSession(sessionId)
    }

    override suspend fun hasNote(noteId: String): Boolean {
        return recordedExerciseNoteFacade.restoreRecentlyDeleted(noteId)
    }

    /**
     * Delegates shutdown to the facade; this class keeps no state of its own to release.
     */
    override fun close() {
        recordedExerciseNoteFacade.close()
    }
}
