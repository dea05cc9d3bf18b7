/*
 * Streams a session's workout notes from Realm into a producer scope and keeps a change listener
 * registered until the channel closes.
 */
package app.workoutnotes

import com.gartedor.fitness.data.workoutNote.realmmodel.WorkoutNote
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AllForSessionCoroutine(
    private val queries: WorkoutNoteRealmQueries,
    private val sessionId: String,
) {
    suspend fun ProducerScope<List<WorkoutNote>>.collectAll() {
        val realm = queries.fitnessDatabase.getRealm()
        // Notes are matched by sessionId and sorted by savedDate in ascending order.
        val results =
            realm.where(WorkoutNote::class.java)
                .equalTo("sessionId", sessionId).sort("savedDate").findAll()
        val listener = ResultsListener(this@collectAll)
        results.addChangeListener(listener)

        // Suspends until the collector stops; the cleanup object then receives the results, the
        // listener and the Realm instance.
        awaitClose(ResultsCleanup(results, listener, realm))
    }
}
