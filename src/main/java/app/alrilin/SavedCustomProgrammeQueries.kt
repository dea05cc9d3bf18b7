package app.alrilin

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedCustomProgramme
import database.FitnessDatabase
import io.realm.Case
import io.realm.Realm
import app.goal.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SavedCustomProgrammeQueries constructor(
    val fitnessDatabase: FitnessDatabase,
    val fitnessRealm: Realm
) {
    /**
     * This matches the uuid exactly, including case, on fitnessDatabase.realm(), and returns null
     * when no programme has that uuid.
     */
    fun findProgramme(id: String): SavedCustomProgramme? {
        val realm = fitnessDatabase.realm()
        return realm.where(SavedCustomProgramme::class.java)
            .equalTo("uuid", id, Case.SENSITIVE)
            .findFirst()
    }

    fun getDatabase(): FitnessDatabase = fitnessDatabase

    val realm: Realm
        get() = fitnessRealm

    /** Every change to the saved plans, in [sortOrder], until the collector stops. */
    fun observePlansSorted(sortOrder: SortOrder): Flow<List<SavedCustomProgramme>> =
        callbackFlow { observePlansWithSortOrder(this@SavedCustomProgrammeQueries, sortOrder) }

    /** The plan with uuid [planId] and each change to it, until the collector stops. */
    fun observePlanById(planId: String): Flow<SavedCustomProgramme> =
        callbackFlow { observePlan(this@SavedCustomProgrammeQueries, planId) }

    fun close() {
        fitnessDatabase.close()
    }
}
