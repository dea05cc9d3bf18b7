/*
 * Computes the end date of the newest joined challenge, which is the state-0 challenge with the
 * latest startDate, as its start plus 65 days. If there is no such challenge or it has no start
 * date, it returns the current time.
 */
package gs66.repository

import io.realm.Sort
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import java.util.Calendar
import java.util.Date

internal class EndDayOfChallenge(repository: GS66RepositoryImpl) {
    private var repository: GS66RepositoryImpl? = null

    init {
        this.repository = repository
    }

    fun invokeSuspend(o: Any?): Any? {
        var result: Date
        repository!!.challengeQueries.database
            .getRealm()
            .apply {
                val query = where(GS66Challenge::class.java)
                query.sort("startDate", Sort.DESCENDING)
                query.equalTo("currentState", 0)
                query.findFirst()?.startDate?.also { date ->
                    result = Calendar.getInstance()
                        .apply {
                            time = date
                            // Counting the start as day 1, the result falls on day 66.
                            add(Calendar.DAY_OF_MONTH, 65)
                        }.time
                    // Since apply and also are inline, this return leaves invokeSuspend itself and
                    // skips the fallback below.
                    return result
                }
                result = Date()
            }
        return result
    }
}
