/*
 * Declares the operations on exercise notes: observing a session's notes as a flow; creating,
 * updating, looking up, deleting and restoring a note; clearing notes for a session; and closing.
 * All except observeAllNotesForSession, deleteSessionNotes and close suspend.
 */
package recordedexercisenote.facade

import app.sessionlog.SavedExerciseNote

interface RecordedExerciseNoteFacade {

    fun observeAllNotesForSession(sessionId: String): ObservedNotesFlow

    suspend fun createNote(
        exerciseId: String,
        stepId: String,
        sessionId: String,
        planId: String,
        dayId: String
    )

    suspend fun getNotesFromPreviousSession(exerciseId: String, currentSessionId: String): SavedExerciseNote?

    suspend fun updateNote(
        sessionId: String,
        stepId: String,
        text: String
    )

    suspend fun deleteNote(id: String)

    suspend fun restoreRecentlyDeleted(id: String): Boolean

    fun deleteSessionNotes(sessionId: String)
    fun close()
}
