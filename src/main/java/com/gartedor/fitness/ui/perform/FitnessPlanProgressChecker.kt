/*
 * Decides whether a plan is finished. It collects the plan's workout ids, from the custom plan
 * repository (one id per day) or from the content plan repository (every workout of every
 * scheduled day). It then queries Realm for completed sessions of each id. The result needs both
 * every workout done and the given day done.
 */
package com.gartedor.fitness.ui.perform

import contentful.sync.plan.PlanRepository as ContentfulPlanRepository

import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

import customplan.repository.PlanRepository

import io.realm.Realm
import io.realm.RealmConfiguration

class FitnessPlanProgressChecker(
    private val realmConfig: RealmConfiguration,
    private val savedCustomProgrammeRepository: PlanRepository,
    private val planDataRepository: ContentfulPlanRepository,
) {

    suspend fun isPlanComplete(planId: String, dayId: String, isCustom: Boolean): Boolean {
        // A Realm instance is opened on each call and closed in the finally block, even when a
        // query throws.
        val realm = Realm.getInstance(realmConfig)
        try {

        val planWorkoutIds = mutableListOf<String>()
        // If the plan isn't found, the list stays empty and the loop never runs, so
        // thisDayComplete stays false and the method returns false.
        if (!isCustom) {
            planDataRepository.getPlan(planId)?.schedule?.let { ps ->
                ps.map { day ->
                    day.workouts.map {
                        planWorkoutIds.add(it.id)
                    }
                }
            }
        } else {
            savedCustomProgrammeRepository.loadPlan(planId)?.customPlan?.let { planEntity ->
                planEntity.days?.map {
                    planWorkoutIds.add(it.id)
                }
            }
        }

        var completedCount = 0
        var thisDayComplete = false
        planWorkoutIds.forEach {
            val sessions = WorkoutSession.Query.completedWorkouts(planId, it, realm!!).findAll()

            // the current day counts as completed only with exactly one completed session
            if (it == dayId) {
                thisDayComplete = sessions.size == 1
            }

            // Only the first returned session is examined, and it counts toward completion only if
            // it is no longer in progress.
            val session = sessions.firstOrNull()
            if (session != null && !session.inProgress) {
                completedCount++
            }
        }

        // the plan is complete only when each of its workouts has a finished session
        val allComplete = completedCount >= planWorkoutIds.size

        // For example, with 5 ids all counted but the given day having two sessions,
        // thisDayComplete is false and so is the result.
        return allComplete.and(thisDayComplete)
        } finally {
            realm.close()
        }
    }
}
