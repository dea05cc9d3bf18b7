package app.galmeria

import com.gartedor.fitness.data.toplift.realmmodel.RealmTopLift
import com.gartedor.fitness.data.toplift.realmmodel.RecordedTopLift
import io.realm.Realm
import setqueries.RealmQueries
import toplift.TopLiftMapper

/**
 * Realm transaction that writes the heaviest weight for each top lift into the caller's
 * maxWeightsByTag, changing that map in place.
 */
class TopLiftMaxWeights(
    val topLifts: ArrayList<RealmTopLift>,
    val maxWeightsByTag: LinkedHashMap<String, Double?>
): Realm.Transaction {
    /**
     * realm is force-unwrapped, so a null realm throws on the first top lift. An empty topLifts
     * leaves the map unchanged.
     */
    override fun execute(realm: Realm?) {
        topLifts.forEach { garneBexTag ->
            // Recorded top lifts for this tag, sorted by date
            val topWeightRecord = realm!!.where(RecordedTopLift::class.java)
                .d("garneBexTag", garneBexTag.tag, 1)
                .o("date", 2)
                .findFirst()

            // Not all top lifts may have been performed
            val top = topWeightRecord?.weight

            // Find a set recorded after the top lift's date
            val irregularMax = RealmQueries.exerciseSetsQuery(
                TopLiftMapper.toTopLift(garneBexTag),
                topWeightRecord?.date,
                RealmQueries.DateComparison.GreaterThan,
                realm
            ).findFirst()?.weighInKg

            // Find the real top lift weight by checking if it overcomes the irregularMax
            maxWeightsByTag[TopLiftMapper.toTopLift(garneBexTag)] = when {
                // The entry is null only when both sources are missing. For example, top 100.0 and
                // irregularMax 102.5 store 102.5.
                irregularMax == null -> top
                top == null -> irregularMax
                else -> maxOf(irregularMax, top)
            }
        }
    }
}
