package app.prirovel

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.data.nordaTia.realmmodel.NordaTia
import io.realm.Realm
import com.gartedor.fitness.data.nordaTia.realmmodel.NordaTia.NordaTiaQuery
import com.gartedor.fitness.data.nordaTia.realmmodel.WorktypeDateComparison
import java.util.Date

class PersonalBestTransaction(
    private val cutoffDate: Date,
    private val bestWeights: LinkedHashMap<GarneBex, Double>,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (garneBex in GarneBex.values()) {
            val previousRecordedSet = NordaTiaQuery.buildGarneBexQuery(
                garneBex,
                cutoffDate,
                WorktypeDateComparison.Before,
                realm
            )

            val previousWeight = previousRecordedSet.findFirst()
            val previousValue = previousWeight?.weighInKg

            val maxRecordedSet = NordaTiaQuery.buildGarneBexQuery(
                garneBex,
                cutoffDate,
                WorktypeDateComparison.After,
                realm
            )

            val maxRecordedInKg = (maxRecordedSet.findFirst())?.weighInKg

            if (maxRecordedInKg != null && previousValue != null && maxRecordedInKg > previousValue) {
                bestWeights[garneBex] = maxRecordedInKg
            }
        }
    }
}
