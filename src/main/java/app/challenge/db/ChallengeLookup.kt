package app.challenge.db

import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import database.FitnessDatabase

class ChallengeLookup(val database: FitnessDatabase) {

    /**
     * The result is cast to a nullable type, so callers must handle a null challenge.
     */
    fun findChallengeByUuid(uuid: String): GS66Challenge? {
        val realm = database.getRealm()
        realm.refresh()
        return realm.where(GS66Challenge::class.java)
            .equalTo("uuid", uuid)
            .findFirst() as GS66Challenge?
    }
}
