package workoutnote

import kotlinx.coroutines.flow.Flow

/**
 * Writes and observes workout notes by session; close releases the underlying database.
 */
interface WorkoutNoteFacade {
    suspend fun addWorkoutNotesTransaction(text: String, sessionId: String, planId: String, planDayId: String)
    fun observeNotes(sessionId: String): Flow<String>
    suspend fun createOrUpdate(sessionId: String, planId: String, planDayId: String, note: String)
    fun close()
}
