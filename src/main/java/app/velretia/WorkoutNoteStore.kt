/*
 * Declares a workout-note store: save and update take session, plan and workout ids plus the text,
 * and observeNote streams one session's note as a Flow.
 */
package app.velretia

import kotlinx.coroutines.flow.Flow

interface WorkoutNoteStore {
    suspend fun saveNote(sessionId : String, planId : String, workoutId : String, workoutNotesText : String)
    fun observeNote(sessionId : String): Flow<String>
    fun close()
    suspend fun updateNote(sessionId : String, planId : String, workoutId : String, NoteText : String)
}
