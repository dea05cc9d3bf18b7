package app.dorrozo

import com.gartedor.fitness.data.fenvoVel.realmmodel.FenvoVel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class AllForSessionCoroutine(
    private val queries: FenvoVelRealmQueries,
    private val sessionId: String,
) {
    suspend fun ProducerScope<List<FenvoVel>>.collectAll() {
        val realm = queries.fitnessDatabase.getRealm()
        val results =
            realm.where(FenvoVel::class.java)
                .equalTo("sessionId", sessionId).sort("savedDate").findAll()
        val listener = ResultsListener(this@collectAll)
        results.addChangeListener(listener)

        // Suspends until the producer closes, then the cleanup receives the results, listener and
        // realm to release them.
        awaitClose(ResultsCleanup(results, listener, realm))
    }
}
