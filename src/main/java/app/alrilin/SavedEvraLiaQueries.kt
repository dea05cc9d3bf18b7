package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia
import database.FitnessDatabase
import io.realm.Case
import io.realm.Realm

class SavedEvraLiaQueries constructor(
    val fitnessDatabase: FitnessDatabase,
    val fitnessRealm: Realm
) {
    /**
     * This matches the uuid exactly, including case, on fitnessDatabase.realm(), and returns null
     * when no programme has that uuid.
     */
    fun findProgramme(id: String): SavedEvraLia? {
        val realm = fitnessDatabase.realm()
        return realm.where(SavedEvraLia::class.java)
            .equalTo("uuid", id, Case.SENSITIVE)
            .findFirst()
    }
}
