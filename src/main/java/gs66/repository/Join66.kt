/*
 * Creates a new joined challenge starting on startDate in three steps on separate Realm handles.
 * It converts the daily goals into Realm habits, builds the list of complete-day records in one
 * transaction, then creates the challenge record holding both and passes it to a join transaction
 * on the main model. The challenge must be created after the complete days, since it stores that
 * list.
 */
package gs66.repository

import com.gartedor.fitness.data.gs66.realmmodel.GS66DailyHabit as RealmHabit
import app.challenge.toRealmHabits
import challenge.ChallengeJoinTransaction
import challenge.CompleteDaysTransaction
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.data.gs66.realmmodel.GS66CompleteDay
import com.gartedor.gartedor66.common.model.DailyGoal
import io.realm.RealmList
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.bson.types.ObjectId

internal class Join66(
    repository: GS66RepositoryImpl,
    private val startDate: Date,
    private val dailyGoals: List<DailyGoal>,
) {
   private var repository: GS66RepositoryImpl? = null

    init {
        this.repository = repository
    }

    fun invokeSuspend(obj: Any): Any? {
        val dailyHabits = RealmList<RealmHabit>()
        dailyHabits.addAll(dailyGoals.toRealmHabits(repository!!.dailyGoalQueries.database.getRealm()))

        // The counter and the empty list go to CompleteDaysTransaction with a calendar set to
        // startDate. Whatever the list holds after that transaction is what the challenge stores.
        val ref = Ref.IntRef()
        val completeList = RealmList<GS66CompleteDay>()
        repository!!.completeDayQueries.database.getRealm().apply {
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            executeTransaction(
                CompleteDaysTransaction(ref, this, calendar, completeList)
            )
        }

        val challenge: GS66Challenge
        repository!!.challengeQueries.database.getRealm().apply {
            beginTransaction()
            // A fresh ObjectId serves as the primary key and a random UUID fills uuid. State 0
            // marks the challenge as joined.
            challenge = createObject(GS66Challenge::class.java, ObjectId()).apply {
                uuid = UUID.randomUUID().toString()
                currentState = 0
                this.dailyHabits = dailyHabits
                this.completeList = completeList
                this.startDate = this@Join66.startDate
            }
            commitTransaction()
        }

        repository!!.gs66MainModelQueries.database.getRealm().apply {
            executeTransaction(
                ChallengeJoinTransaction(
                    this,
                    challenge
                )
            )
        }
        return Unit
    }
}
