/*
 * Returns whether any challenge is in state 0, refreshing the Realm first so that recent commits
 * are visible. The descending sort on startDate does not change the yes-or-no result.
 */
package gs66.repository

import io.realm.Sort
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge

internal class IsLastChallengeActive(repository: GS66RepositoryImpl) {
    private var repository: GS66RepositoryImpl? = null

    init {
        this.repository = repository
    }

    fun invokeSuspend(o: Any): Any? {
        val mongo = repository!!.challengeQueries.database.getRealm()
        mongo.refresh()
        val query = mongo.where(GS66Challenge::class.java)
        query.sort("startDate", Sort.DESCENDING)
        query.equalTo("currentState", 0)
        return query.findFirst() != null
    }
}
