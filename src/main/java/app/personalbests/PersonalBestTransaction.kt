/*
 * Realm transaction that, for each top lift, compares the first recorded set found before a cutoff
 * date with the first found after it, and records improvements into a map the caller owns.
 */
package app.personalbests

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet
import io.realm.Realm
import com.gartedor.fitness.data.recordedSet.realmmodel.RecordedSet.RecordedSetQuery
import com.gartedor.fitness.data.recordedSet.realmmodel.WorktypeDateComparison
import java.util.Date

class PersonalBestTransaction(
    private val cutoffDate: Date,
    private val bestWeights: LinkedHashMap<TopLift, Double>,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (topLift in TopLift.values()) {
            val previousRecordedSet = RecordedSetQuery.buildTopLiftQuery(
                topLift,
                cutoffDate,
                WorktypeDateComparison.Before,
                realm
            )

            val previousWeight = previousRecordedSet.findFirst()
            val previousValue = previousWeight?.weighInKg

            val maxRecordedSet = RecordedSetQuery.buildTopLiftQuery(
                topLift,
                cutoffDate,
                WorktypeDateComparison.After,
                realm
            )

            val maxRecordedInKg = (maxRecordedSet.findFirst())?.weighInKg

            // For example, 100.0 kg before and 105.0 after stores 105.0; equal weights, or no set
            // on either side, add nothing.
            if (maxRecordedInKg != null && previousValue != null && maxRecordedInKg > previousValue) {
                // Writes into the map passed in, so the caller reads the results once the
                // transaction has run.
                bestWeights[topLift] = maxRecordedInKg
            }
        }
    }
}
