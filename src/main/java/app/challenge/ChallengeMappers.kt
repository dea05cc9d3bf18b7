/*
 * Converts stored challenge habits into daily goal models and back, and builds a challenge data
 * model from a stored challenge. Reading goes through toChallengeDataModel, which uses
 * toDailyGoals for the challenge's habits and for each completed day's items. Writing goes through
 * toRealmHabits, which reuses the stored habit with the same title and category code, or creates
 * one through the given Realm.
 */
package app.challenge

import challenge.ChallengeStatus
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.data.gs66.realmmodel.GS66DailyHabit
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.model.CompleteDay
import com.gartedor.gartedor66.onboarding.model.GS66ChallengeDataModel
import io.realm.Realm
import io.realm.RealmList
import java.time.ZoneId
import java.util.Date

/**
 * Category code 2 gives Nutrition and 3 gives Mind; any other code falls to Movement with type 1,
 * so a habit stored with category 7 reads back as Movement. The object id becomes the goal id as a
 * string.
 */
fun RealmList<GS66DailyHabit>.toDailyGoals(): List<DailyGoal> {
    return map {
        val dailyGoalId = it.objId.toString()
        val title = it.challengeItem
        when (it.challengeCategory) {
            2 ->
                DailyGoal.Nutrition(dailyGoalId, title = title, type = 2)
            3 ->
                DailyGoal.Mind(dailyGoalId, title = title, type = 3)
            else ->
                DailyGoal.Movement(dailyGoalId, title = title, type = 1)
        }
    }
}

/**
 * Each goal's subclass fixes the category code used for lookup, so a goal with the same title and
 * type always resolves to the same stored habit. A new habit is created only when none matches.
 */
fun List<DailyGoal>.toRealmHabits(realm: Realm): List<GS66DailyHabit> {
    return map {
        when (it) {
            is DailyGoal.Movement -> it.toRealmHabit(realm)
            is DailyGoal.Nutrition -> it.toRealmHabit(realm)
            is DailyGoal.Mind -> it.toRealmHabit(realm)
        }
    }
}

/**
 * Code 1 here matches the Movement fallback in toDailyGoals, so the mapping round-trips.
 */
private fun DailyGoal.Movement.toRealmHabit(realm: Realm): GS66DailyHabit {
    return GS66DailyHabit.findHabit(realm, title, 1)
        ?: GS66DailyHabit.createHabit(realm, title, 1)
}

private fun DailyGoal.Nutrition.toRealmHabit(realm: Realm): GS66DailyHabit {
    return GS66DailyHabit.findHabit(realm, title, 2)
        ?: GS66DailyHabit.createHabit(realm, title, 2)
}

private fun DailyGoal.Mind.toRealmHabit(realm: Realm): GS66DailyHabit {
    return GS66DailyHabit.findHabit(realm, title, 3)
        ?: GS66DailyHabit.createHabit(realm, title, 3)
}

fun GS66Challenge.toChallengeDataModel(): GS66ChallengeDataModel {
    // State 0 is Joined, 1 is Incomplete and 2 is Completed; any other stored value is treated as
    // Incomplete.
    val challengeStatus = when (currentState) {
        0 -> ChallengeStatus.Joined
        1 -> ChallengeStatus.Incomplete
        2 -> ChallengeStatus.Completed
        else -> ChallengeStatus.Incomplete
    }

    val dailyGoals = dailyHabits.toDailyGoals()
    // Each day keeps its own item list, mapped by the same category rules as the challenge's
    // habits.
    val completeDays: List<CompleteDay> = completeList.map {
        CompleteDay(
            it.completeItems.toDailyGoals(),
            it.isCompleted,
            it.challengeDate
        )
    }

    return GS66ChallengeDataModel(
        id = uuid,
        status = when (challengeStatus) {
            ChallengeStatus.Joined -> ChallengeStatus.Joined
            ChallengeStatus.Incomplete -> ChallengeStatus.Incomplete
            ChallengeStatus.Completed -> ChallengeStatus.Completed
        },
        dailyHabits = dailyGoals,
        completeList = completeDays,
        startDate = startDate,
        endDate = Date.from(
            startDate.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
                .plusDays(65) // 66th day
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
        )
    )
}
