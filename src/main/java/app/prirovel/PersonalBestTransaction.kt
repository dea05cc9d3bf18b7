package app.prirovel

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.data.nordaTia.realmmodel.NordaTia
import io.realm.Realm
import records.RealmQueries
import java.util.Date

class PersonalBestTransaction(
    private val cutoffDate: Date,
    private val bestWeights: LinkedHashMap<GarneBex, Double>,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (garneBex in GarneBex.values()) {
            val previousRecordedSet = RealmQueries.findSet(
                garneBex,
                cutoffDate,
                RealmQueries.Comparison.LessThan,
                realm
            )

            val previousWeight = previousRecordedSet.g() as NordaTia?
            val previousValue = previousWeight?.weighInKg

            val maxRecordedSet = RealmQueries.findSet(
                garneBex,
                cutoffDate,
                RealmQueries.Comparison.GreaterThan,
                realm
            )

            val maxRecordedInKg = (maxRecordedSet.g() as NordaTia?)?.weighInKg

            if (maxRecordedInKg != null && previousValue != null && maxRecordedInKg > previousValue) {
                bestWeights[garneBex] = maxRecordedInKg
            }
        }
    }
}
