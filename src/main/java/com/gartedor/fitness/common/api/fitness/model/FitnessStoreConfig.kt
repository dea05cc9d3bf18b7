/*
 * Holds the parsed store configuration: a list of athletes and a list of follow-along workouts,
 * the latter read from the JSON key "drataVioWorkouts". Both lookups scan the athletes in list
 * order and stop at the first match.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.common.model.Workout
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitnessStoreConfig(
  @Json(name = "athletes")
  val athletes: List<AthletePlanInformation>,
  @Json(name = "drataVioWorkouts")
  val followAlongWorkouts: List<FollowAlongWorkout>
) {
  /**
   * Returns the first athlete whose plan(planId) is non-null, paired with that plan, or null if no
   * athlete has it; the return inside the inline forEach exits the whole function.
   */
  fun getAthleteAndPlan(planId: String): Pair<AthletePlanInformation, StoreTrainingPlanSummary>? {
    athletes.forEach { athleteInfo ->
      val athleteInfoAndPlan = athleteInfo.plan(planId)

      if (athleteInfoAndPlan != null) {
        return Pair(athleteInfo, athleteInfoAndPlan)
      }
    }

    return null
  }

  /**
   * Checks each athlete's plan days first and then that athlete's own workouts, so the first
   * athlete in list order that holds the id in either place is returned.
   */
  fun athlete(workoutId: String): AthletePlanInformation? {
    athletes.forEach { athleteInfo ->
      athleteInfo.plans.forEach { plan ->
        plan.day(workoutId)?.let {
          return athleteInfo
        }
      }

      athleteInfo.workouts.forEach { workout ->
        if (workout.id == workoutId) {
          return athleteInfo
        }
      }
    }

    return null
  }
}
