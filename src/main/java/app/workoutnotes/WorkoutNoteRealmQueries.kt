package app.workoutnotes

import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import database.FitnessDatabase
import io.realm.Realm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Holds the database wrapper and realm used by note queries.
 */
class WorkoutNoteRealmQueries(
    val fitnessDatabase: FitnessDatabase,
    val fitnessRealm: Realm,
) {
    /**
     * The session's notes, sent again on every change until the collector stops.
     */
    fun allForSession(sessionId: String): Flow<List<WorkoutNote>> = channelFlow {
        with(AllForSessionCoroutine(this@WorkoutNoteRealmQueries, sessionId)) { collectAll() }
    }
}
