package app.galmeria

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.data.toplift.realmmodel.TopLiftType
import com.gartedor.fitness.data.toplift.realmmodel.RecordedTopLift
import database.FitnessDatabase
import toplift.toTopLift

/**
 * Top lift queries over the recorded top lifts of the user's realm.
 */
class TopLiftRealmQueries {

    /**
     * The heaviest recorded weight of each lift asked for. A lift with no recorded weight is left
     * out of the map.
     */
    fun mapToMapOfTopLiftToMaxWeight(
        listOfTopLiftTypes: List<TopLiftType>,
        fitnessDatabase: FitnessDatabase
    ): Map<TopLift, Double> {
        val realm = fitnessDatabase.realm()
        val maxWeights = LinkedHashMap<TopLift, Double>()
        for (type in listOfTopLiftTypes) {
            val max = realm.where(RecordedTopLift::class.java)
                .equalTo(RecordedTopLift.FIELD_TOP_LIFT, type.dbName)
                .findAll()
                .mapNotNull { it.weight }
                .maxOrNull() ?: continue
            maxWeights[type.toTopLift()] = max
        }
        return maxWeights
    }
}
