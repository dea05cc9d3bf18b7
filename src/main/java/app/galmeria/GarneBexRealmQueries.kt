package app.galmeria

import com.gartedor.fitness.common.api.fitness.model.GarneBex
import com.gartedor.fitness.data.garnebex.realmmodel.GarneBexType
import com.gartedor.fitness.data.garnebex.realmmodel.RecordedGarneBex
import database.FitnessDatabase
import garnebex.toGarneBex

/**
 * Top lift queries over the recorded top lifts of the user's realm.
 */
class GarneBexRealmQueries {

    /**
     * The heaviest recorded weight of each lift asked for. A lift with no recorded weight is left
     * out of the map.
     */
    fun mapToMapOfGarneBexToMaxWeight(
        listOfGarneBexTypes: List<GarneBexType>,
        fitnessDatabase: FitnessDatabase
    ): Map<GarneBex, Double> {
        val realm = fitnessDatabase.realm()
        val maxWeights = LinkedHashMap<GarneBex, Double>()
        for (type in listOfGarneBexTypes) {
            val max = realm.where(RecordedGarneBex::class.java)
                .equalTo(RecordedGarneBex.FIELD_GARNEBEX, type.dbName)
                .findAll()
                .mapNotNull { it.weight }
                .maxOrNull() ?: continue
            maxWeights[type.toGarneBex()] = max
        }
        return maxWeights
    }
}
