/*
 * Counts how many stored workouts use a given exercise. Each custom plan from the repository adds
 * one if any of its days has a matching step. Each saved custom day then adds one if it has a
 * matching step. Both sources use the same step-counting helper.
 */
package app.remotedb

import app.goal.SortOrder
import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay
import customplan.repository.PlanRepository
import customplan.repository.RealmPlanRepository
import io.realm.Realm

class CustomPlanUpdater(private val realm: Realm, repository: RealmPlanRepository) {

    val repository: PlanRepository = repository

    suspend fun getNumberOfWorkoutsContainingExercise(exerciseId: String): Int {
        var total = 0

        val customPlans = repository.loadAllPlans()

        customPlans.forEach {
            // A plan with a null customPlan or null days yields 0. A plan with two matching days
            // still adds only 1 to the total.
            val matches =
                it.customPlan?.days?.map { day -> countMatchingSteps(exerciseId, day) }?.count { it > 0 } ?: 0

            if (matches > 0) {
                total++
            }
        }

        // Saved custom days
        val allSavedDays = SavedCustomDay.Query.days(realm, SortOrder.Date).findAll()

        allSavedDays.forEach {
            // Null entries and days without an actualDay are skipped rather than counted.
            val actualDay = it?.actualDay ?: return@forEach

            val matches = countMatchingSteps(exerciseId, actualDay)

            if (matches > 0) {
                total++
            }
        }


        return total
    }

    private fun countMatchingSteps(exerciseId: String, day: MutableCustomDay): Int {

        // For example, exercises with steps [A, B] and [A] give 2 for exercise A.
        return day.exercises
            .flatMap { it.steps }
            .count { it.exerciseId == exerciseId }
    }

}
