/*
 * Reads and writes challenge records in the fitness Realm database. The two lookups refresh the
 * Realm before querying so they see the latest committed data, and each returns the first matching
 * object or null. The store method adds a fresh settings record inside a write transaction.
 */
package app.challenge.db

import com.gartedor.fitness.data.gs66.realmmodel.GS66
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import io.realm.Sort
import database.FitnessDatabase

class ChallengeLookup(val database: FitnessDatabase) {

    fun findChallengeByUuid(uuid: String): GS66Challenge? {
        val realm = database.getRealm()
        // Refresh brings this Realm instance up to date with commits made elsewhere. Without it,
        // the query may miss recent writes.
        realm.refresh()
        return realm.where(GS66Challenge::class.java)
            .equalTo("uuid", uuid)
            .findFirst() as GS66Challenge?
    }

    /** The latest joined (state 0) challenge, or null when none is running. */
    fun isLastChallengeActive(): GS66Challenge? {
        val realm = database.getRealm()
        realm.refresh()
        // Sorting by startDate in descending order before findFirst makes the newest state-0
        // challenge win when several match.
        return realm.where(GS66Challenge::class.java)
            .sort("startDate", Sort.DESCENDING)
            .equalTo("currentState", 0)
            .findFirst()
    }

    /** Stores a new 66-day settings record, dated now. */
    fun storeNewChallengeSetting() {
        // copyToRealm needs an open write transaction, which executeTransaction opens and commits.
        database.getRealm().executeTransaction { realm -> realm.copyToRealm(GS66()) }
    }
}
