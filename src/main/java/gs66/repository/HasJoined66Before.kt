/*
 * Reports whether a joined challenge exists. After refreshing the Realm it looks for the newest
 * challenge in state 0 and returns true if one is found, otherwise false.
 */
package gs66.repository

import io.realm.Sort
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge

internal class HasJoined66Before(repository: GS66RepositoryImpl) {
    private var repository: GS66RepositoryImpl? = null

    init {
        this.repository = repository
    }

    fun invokeSuspend(o: Any?): Any? {
        var result = false
        repository!!.challengeQueries.database
            .getRealm()
            .apply {
                // Refreshing first lets the query see writes committed since this Realm was last
                // updated.
                refresh()
                val query = where(GS66Challenge::class.java)
                query.sort("startDate", Sort.DESCENDING)
                query.equalTo("currentState", 0)
                query.findFirst()?.also {
                    result = it.currentState == 0
                }
            }
        return result
    }
}
