/*
 * Implements the challenge repository on top of Realm. Every public call first switches to the
 * single realm dispatcher, then reads or writes GS66Challenge records through the Realm held by
 * one of the four injected query objects. Most calls select the same record: the one with
 * currentState 0 and the latest startDate. They then change its state number or its per-day
 * completion entries inside a begin/commit transaction. The state numbers tie the methods
 * together: syncChallenge moves that record from 0 to 1, deleteChallenge sets 2, and getChallenges
 * lists only records with 2.
 */
package gs66.repository

import io.realm.Sort
import challenge.CompleteDayDateComparator
import challenge.DeleteChallenges
import challenge.DeleteCompleteDays
import challenge.DeleteDailyGoals
import challenge.DeleteMainModel
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.data.gs66.realmmodel.GS66CompleteDay
import com.gartedor.fitness.data.gs66.realmmodel.GS66DailyHabit
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import app.challenge.db.ChallengeLookup
import app.challenge.db.DatabaseGatewayC as CompleteDayQueries
import app.challenge.db.DatabaseGatewayB as DailyGoalQueries
import app.challenge.db.DatabaseGatewayD as MainModelQueries
import app.onboarding.goals.GS66ChallengeRepository
import io.realm.RealmList
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext
import app.challenge.toChallengeDataModel
import app.challenge.toRealmHabits
import util.startOfDay
import java.util.Date

class GS66RepositoryImpl(
    internal val dailyGoalQueries: DailyGoalQueries,
    internal val completeDayQueries: CompleteDayQueries,
    internal val challengeQueries: ChallengeLookup,
    internal val gs66MainModelQueries: MainModelQueries,
    private val realmCoroutineDispatcher: ExecutorCoroutineDispatcher
) : GS66ChallengeRepository {
    /**
     * A new setting is stored only when isLastChallengeActive returns null; any non-null result
     * leaves storage untouched.
     */
    override suspend fun saveChallengeSettings() = withContext(realmCoroutineDispatcher) {
        var previousSettings = challengeQueries.isLastChallengeActive()
        if(previousSettings == null){
            challengeQueries.storeNewChallengeSetting()
        }
    }

    /**
     * Returns every record with currentState 2, newest startDate first, each mapped to a data
     * model, so challenges marked by deleteChallenge appear here.
     */
    override suspend fun getChallenges(): List<GS66ChallengeDataModel> = withContext(realmCoroutineDispatcher) {
        val realm = challengeQueries.database.getRealm()
        // Refreshing moves this Realm to the latest committed version, so writes made on other
        // threads are visible to the query below.
        realm.refresh()

        realm.where(GS66Challenge::class.java)
            .sort("startDate", Sort.DESCENDING)
            .equalTo("currentState", 2)
            .findAll().map { it.toChallengeDataModel() }
    }

    override suspend fun saveChallengeProgress() = withContext(realmCoroutineDispatcher) {

    }

    /**
     * Replaces the habits of one day of the newest currentState 0 challenge. Days match by start
     * of day, so a date at 14:30 finds an entry dated 09:00 on the same day. Entries sharing a
     * challengeDate are reduced to one before sorting. With no such challenge or day, nothing is
     * written.
     */
    override suspend fun saveDailyGoals(date: Date, dailyGoals: List<DailyGoal>): Unit = withContext(realmCoroutineDispatcher) {
        challengeQueries.database.getRealm().run {
            // Goals are converted with this Realm before any transaction is opened.
            val habitsForDay = dailyGoals.toRealmHabits(this)
            where(GS66Challenge::class.java)
                .sort("startDate", Sort.DESCENDING)
                .equalTo("currentState", 0)
                .findFirst()?.let { challenge ->
                    // One entry per challenge date, ordered before looking up the given day
                    challenge.completeList
                        ?.distinctBy { day -> day.challengeDate }
                        ?.sortedWith(CompleteDayDateComparator<GS66CompleteDay>())
                        ?.firstOrNull { day ->
                            day.challengeDate.startOfDay() == date.startOfDay()
                        }?.run {
                            beginTransaction()
                            // A day counts as complete only with exactly three habits: two goals
                            // give false, three give true.
                            isCompleted = habitsForDay.size == 3
                            // A fresh list replaces the previous completeItems rather than adding
                            // to them.
                            completeItems = RealmList<GS66DailyHabit>().apply { addAll(habitsForDay) }
                            commitTransaction()
                        }
                }
        }
    }

    /**
     * Uses the same selection as saveDailyGoals, syncChallenge, clearCachedChallenges and
     * refreshChallenges, and returns null when no record has currentState 0.
     */
    override suspend fun getCurrentChallenge(): GS66ChallengeDataModel? = withContext(realmCoroutineDispatcher) {
        val realm = challengeQueries.database.getRealm()
        realm.refresh()

        realm.where(GS66Challenge::class.java)
            .sort("startDate", Sort.DESCENDING)
            .equalTo("currentState", 0)
            .findFirst()?.toChallengeDataModel()
    }

    /**
     * Each store is cleared in its own transaction on its own Realm, so a failure part way leaves
     * the earlier stores already emptied.
     */
    override suspend fun resetChallenge(): Unit = withContext(realmCoroutineDispatcher) {
        gs66MainModelQueries.database.getRealm().run {
            executeTransaction(DeleteMainModel(this))
        }

        challengeQueries.database.getRealm().run {
            executeTransaction(DeleteChallenges(this))
        }

        completeDayQueries.database.getRealm().run {
            executeTransaction(DeleteCompleteDays(this))
        }

        dailyGoalQueries.database.getRealm().run {
            executeTransaction(DeleteDailyGoals(this))
        }
    }

    /**
     * After this, getCurrentChallenge no longer returns that record unless another one still has
     * currentState 0.
     */
    override suspend fun syncChallenge(): Unit = withContext(realmCoroutineDispatcher) {
        challengeQueries.database.getRealm().run {
            where(GS66Challenge::class.java)
                .sort("startDate", Sort.DESCENDING)
                .equalTo("currentState", 0)
                .findFirst()
                ?.run {
                    beginTransaction()
                    currentState = 1
                    commitTransaction()
                }
        }
    }

    /**
     * Returns null when findChallengeByUuid finds no record for the id.
     */
    override suspend fun getChallengeById(id: String): GS66ChallengeDataModel? = withContext(realmCoroutineDispatcher) {
        challengeQueries.findChallengeByUuid(id)?.toChallengeDataModel()
    }

    /**
     * Marks every day of the current challenge as completed and gives each day the challenge's
     * dailyHabits list, or an empty list when there are none. With no current challenge, the
     * transaction opens and commits with no change.
     */
    override suspend fun clearCachedChallenges(): Unit = withContext(realmCoroutineDispatcher) {
        challengeQueries.database.getRealm().run {
            val currentChallenge = where(GS66Challenge::class.java)
                .sort("startDate", Sort.DESCENDING)
                .equalTo("currentState", 0)
                .findFirst()

            val days = currentChallenge?.completeList
            val goals = currentChallenge?.dailyHabits

            beginTransaction()
            days?.forEach {
                it.isCompleted = true
                it.completeItems = goals ?: RealmList()
            }
            commitTransaction()
        }
    }

    override suspend fun observeChallenges() = withContext(realmCoroutineDispatcher) {

    }

    /**
     * The record comes from findChallengeByUuid, while the state change runs in a transaction on
     * the challengeQueries Realm. An unknown uuid changes nothing.
     */
    override suspend fun deleteChallenge(uuid: String): Unit = withContext(realmCoroutineDispatcher) {
        challengeQueries.findChallengeByUuid(uuid)?.let {
            challengeQueries.database.getRealm().run {
                beginTransaction()
                it.currentState = 2
                commitTransaction()
            }
        }
    }

    override suspend fun refreshChallenges(): Unit = withContext(realmCoroutineDispatcher) {
        challengeQueries.database.getRealm().run {
            val currentChallenge = where(GS66Challenge::class.java)
                .sort("startDate", Sort.DESCENDING)
                .equalTo("currentState", 0)
                .findFirst()

            val days = currentChallenge?.completeList
            val goals = currentChallenge?.dailyHabits

            beginTransaction()
            // Each day gets a random number (0..3) of its habits marked as done
            days?.forEach {
                // For example, randomInt 2 adds the first two habits and leaves isCompleted false;
                // only 3 gives true.
                val randomInt = (0..3).random()
                it.isCompleted = randomInt == 3
                val completedGoals = RealmList<GS66DailyHabit>().apply { goals?.subList(0, randomInt)?.let { it1 -> addAll(it1) } }
                it.completeItems = completedGoals
            }
            commitTransaction()
        }
    }

    override suspend fun updateDailyGoals(date: Date, dailyGoals: List<DailyGoal>) = withContext(realmCoroutineDispatcher) {
        // Runs Join66 with this repository, the date and the goals directly on the dispatcher,
        // then returns Unit whatever it yields.
        Join66(this@GS66RepositoryImpl, date, dailyGoals).invokeSuspend(Unit)
        Unit
    }

    override suspend fun saveChallengeData() = withContext(realmCoroutineDispatcher) {

    }

    /**
     * Closes the database of each of the four query objects in turn, without any transaction or
     * data change.
     */
    override suspend fun completeChallenge(): Unit = withContext(realmCoroutineDispatcher) {
        dailyGoalQueries.database.close()
        completeDayQueries.database.close()
        challengeQueries.database.close()
        gs66MainModelQueries.database.close()
    }
}
