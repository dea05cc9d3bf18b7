/*
 * Looks up the heaviest recorded weight for each requested lift in the fitness database and closes
 * that database. Every query and the close run through a dispatcher built over one single-thread
 * executor, so the database is only ever touched from that thread, one task after another. Close
 * queues the database close behind the tasks already submitted, then shuts the executor down.
 */
package toplift

import app.galmeria.TopLiftRealmQueries
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.data.toplift.realmmodel.TopLiftType
import database.FitnessDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of [TopLiftFacade] that uses realm as the source
 */
class RealmTopLiftFacadeImpl(
    private val fitnessDatabase: FitnessDatabase
) : TopLiftFacade {

    private val topLiftRealmQueries: TopLiftRealmQueries = TopLiftRealmQueries()
    /**
     * One thread, so a query and the close never overlap.
     */
    private val realmExecutor = Executors.newSingleThreadExecutor()

    private val realmCoroutineDispatcher: CoroutineDispatcher =
        realmExecutor.asCoroutineDispatcher()

    override suspend fun getBestRecordedTopLifts(topLifts: List<TopLift>): Map<TopLift, Double> =
        withContext(realmCoroutineDispatcher) {
            topLiftRealmQueries.mapToMapOfTopLiftToMaxWeight(
                listOfTopLiftTypes = topLifts.map {
                    // Turns each API lift into the stored lift type of the same name. The when is
                    // the lambda's result, so it must be exhaustive, and a new TopLift value won't
                    // compile until it is mapped here.
                    when (it) {
                        TopLift.Squat -> TopLiftType.Squat
                        TopLift.Benchpress -> TopLiftType.Benchpress
                        TopLift.Deadlift -> TopLiftType.Deadlift
                    }
                },
                fitnessDatabase = fitnessDatabase
            )
        }

    /**
     * Returns at once, and the close runs later on the database thread. The finally shuts the
     * executor down even if closing the database throws.
     */
    override fun close() {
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
typealias RealmTopLiftFacade = RealmTopLiftFacadeImpl
