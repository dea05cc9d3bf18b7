/*
 * Implements RecordedSetFacade over a Realm database reached through the holder's realm provider.
 * Both queries switch to the realm dispatcher, so all Realm access here runs there. close also
 * uses that dispatcher, launching on the global scope without waiting. The personal-best query
 * fills a map through a PersonalBestTransaction, and the period query refreshes the realm before
 * reading the first matching set.
 */
package recordedset.facade

import com.gartedor.fitness.common.api.fitness.model.TopLift
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.personalbests.FitnessDatabaseHolder
import app.personalbests.PersonalBestTransaction
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet.RecordedSetQuery
import com.gartedor.fitness.data.recordedSet.realmmodel.WorktypeDateComparison
import weight.WeightRecord
import java.util.Date

class RealmRecordedSetFacade(
    private val recordedSetQueries: FitnessDatabaseHolder,
    realmDispatcher: CoroutineDispatcher,
    private val globalCoroutineScope: CoroutineScope
) : RecordedSetFacade {

    private val realmDispatcher: CoroutineDispatcher = realmDispatcher

    override suspend fun getListOfNewPersonalBests(dateStarted: Date): Map<TopLift, Double> {
        return withContext(realmDispatcher) {
            // A LinkedHashMap keeps lifts in the order the transaction inserts them.
            val indivStatHistory = linkedMapOf<TopLift, Double>()

            recordedSetQueries.realmProvider.realm().executeTransaction(
                PersonalBestTransaction(
                    cutoffDate = dateStarted,
                    bestWeights = indivStatHistory
                )
            )

            indivStatHistory
        }
    }

    override suspend fun getBestRecordedSetForPeriod(startDate: Date, endDate: Date, topLift: TopLift): WeightRecord? {
        return withContext(realmDispatcher) {
            val realmProvider = recordedSetQueries.realmProvider

            // Refreshing first lets the query see writes committed from other threads.
            realmProvider.realm().refresh()
            RecordedSetQuery.buildTopLiftQuery(topLift, endDate, WorktypeDateComparison.Before, realmProvider.realm()).between("date", startDate, endDate).findFirst()?.let {
                WeightRecord(it.weighInKg)
            }
        }
    }

    override fun close() {
        // close returns before the provider is actually closed.
        globalCoroutineScope.launch(realmDispatcher) {
            recordedSetQueries.realmProvider.close()
        }
    }
}
