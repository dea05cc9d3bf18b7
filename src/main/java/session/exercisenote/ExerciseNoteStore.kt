/*
 * Contract for storing exercise notes within sessions: suspend calls save, read, update and delete
 * single notes, while a Flow streams a session's notes and plain calls delete them or close.
 */
package session.exercisenote

import app.sessionlog.SavedExerciseNote
import kotlinx.coroutines.flow.Flow

interface ExerciseNoteStore {
    suspend fun saveNote(
        noteId: String,
        exerciseId: String,
        sessionId: String,
        instanceId: String,
        notes: String
    )

    suspend fun getNote(noteId: String, instanceId: String): SavedExerciseNote?
    suspend fun hasNote(noteId: String): Boolean
    suspend fun updateNote(noteId: String, instanceId: String, newNote: String)
    suspend fun deleteNote(noteId: String)
    fun observeNotes(sessionId: String): Flow<List<SavedExerciseNote>>

    fun deleteSessionNotes(sessionId: String)
    fun close()
}
