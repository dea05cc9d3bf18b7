package app.prirovel

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.data.nordaTia.realmmodel.NordaTia
import io.realm.Realm
import com.gartedor.fitness.data.nordaTia.realmmodel.NordaTia.NordaTiaQuery
import com.gartedor.fitness.data.nordaTia.realmmodel.WorktypeDateComparison
import java.util.Date

class PersonalBestTransaction(
    private val cutoffDate: Date,
    private val bestWeights: LinkedHashMap<TopLift, Double>,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        for (topLift in TopLift.values()) {
            val previousRecordedSet = NordaTiaQuery.buildTopLiftQuery(
                topLift,
                cutoffDate,
                WorktypeDateComparison.Before,
                realm
            )

            val previousWeight = previousRecordedSet.findFirst()
            val previousValue = previousWeight?.weighInKg

            val maxRecordedSet = NordaTiaQuery.buildTopLiftQuery(
                topLift,
                cutoffDate,
                WorktypeDateComparison.After,
                realm
            )

            val maxRecordedInKg = (maxRecordedSet.findFirst())?.weighInKg

            if (maxRecordedInKg != null && previousValue != null && maxRecordedInKg > previousValue) {
                bestWeights[topLift] = maxRecordedInKg
            }
        }
    }
}
