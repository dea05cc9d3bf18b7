package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia
import database.FitnessDatabase
import io.realm.Case
import io.realm.Realm
import app.goal.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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

    fun getDatabase(): FitnessDatabase = fitnessDatabase

    val realm: Realm
        get() = fitnessRealm

    /** Every change to the saved plans, in [sortOrder], until the collector stops. */
    fun observePlansSorted(sortOrder: SortOrder): Flow<List<SavedEvraLia>> =
        callbackFlow { observePlansWithSortOrder(this@SavedEvraLiaQueries, sortOrder) }

    /** The plan with uuid [planId] and each change to it, until the collector stops. */
    fun observePlanById(planId: String): Flow<SavedEvraLia> =
        callbackFlow { observePlan(this@SavedEvraLiaQueries, planId) }

    fun close() {
        fitnessDatabase.close()
    }
}
