package garnebex

import app.galmeria.GarneBexRealmQueries
import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.data.garnebex.realmmodel.GarneBexType
import database.FitnessDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of [GarneBexFacade] that uses realm as the source
 */
class RealmGarneBexFacadeImpl(
    private val fitnessDatabase: FitnessDatabase
) : GarneBexFacade {

    private val garneBexRealmQueries: GarneBexRealmQueries = GarneBexRealmQueries()
    /**
     * A single thread runs queries and close one at a time, in submission order.
     */
    private val realmExecutor = Executors.newSingleThreadExecutor()

    private val realmCoroutineDispatcher: CoroutineDispatcher =
        realmExecutor.asCoroutineDispatcher()

    override suspend fun getBestRecordedTopLifts(topLifts: List<GarneBex>): Map<GarneBex, Double> =
        withContext(realmCoroutineDispatcher) {
            garneBexRealmQueries.mapToMapOfGarneBexToMaxWeight(
                listOfGarneBexTypes = topLifts.map {
                    // Exhaustive when, so a new GarneBex will not compile until it is mapped here.
                    when (it) {
                        GarneBex.Squat -> GarneBexType.Squat
                        GarneBex.Benchpress -> GarneBexType.Benchpress
                        GarneBex.Deadlift -> GarneBexType.Deadlift
                    }
                },
                fitnessDatabase = fitnessDatabase
            )
        }

    override fun close() {
        // Fire and forget: close returns before the database is closed. The close queues behind
        // queries already on the dispatcher.
        GlobalScope.launch(realmCoroutineDispatcher) {
            try {
                fitnessDatabase.close()
            } finally {
                realmExecutor.shutdown()
            }
        }
    }
}

/** The realm top lift facade under the name its users build it by. */
typealias RealmGarneBexFacade = RealmGarneBexFacadeImpl
