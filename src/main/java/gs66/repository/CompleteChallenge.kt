/*
 * Marks the newest joined challenge as completed. Among the challenges in state 0, it picks the
 * one with the latest startDate and sets its state to 2 inside a write transaction. If no
 * challenge is in state 0, nothing is written.
 */
package gs66.repository

import io.realm.Sort
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge

internal class CompleteChallenge(repository: GS66RepositoryImpl) {
    private var repository: GS66RepositoryImpl? = null

    init {
        this.repository = repository
    }

    fun invokeSuspend(o: Any?): Any? {
        repository!!.challengeQueries.database
            .getRealm()
            .apply {
                val query = where(GS66Challenge::class.java)
                query.sort("startDate", Sort.DESCENDING)
                // State 0 marks a joined challenge, 2 a completed one
                query.equalTo("currentState", 0)
                query.findFirst()?.also { realmChallenge ->
                    beginTransaction()
                    realmChallenge.currentState = 2
                    commitTransaction()
                }
            }
        return Unit
    }
}
