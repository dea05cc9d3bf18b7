package legacydata

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import database.FitnessDatabase

/**
 * Reads the user's saved custom days from the fitness realm.
 */
class CustomDayRepository(private val fitnessDatabase: FitnessDatabase) {

    /** The saved day with this id, decoded, or null when there is none. */
    fun getDay(id: String): MutableCustomDay? {
        val realm = fitnessDatabase.newRealm()
        try {
            return SavedCustomDay.Query.day(id, realm)?.actualDay
        } finally {
            realm.close()
        }
    }
}
