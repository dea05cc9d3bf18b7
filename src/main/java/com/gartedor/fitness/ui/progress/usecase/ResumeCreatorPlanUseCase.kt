/*
 * Emits the first creator plan, among those played in the last four weeks, that the plan
 * repository can resolve, or null when none can. Each new list from the session repository cancels
 * resolution of the previous list through mapLatest.
 */
package com.gartedor.fitness.ui.progress.usecase

import app.workoutsession.PlanData
import app.workout.session.WorkoutSessionRepository
import contentful.sync.plan.PlanRepository
import core.utils.DateProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import app.plan4.PlanDataModel

class ResumeCreatorPlanUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val planDataRepository: PlanRepository,
    private val dateProvider: DateProvider
) {

    fun close() = workoutSessionRepository.close()

    fun observeRecentlyUsedCreatorPlans(): Flow<PlanDataModel?> =
        workoutSessionRepository.observeRecentlyUsedCreatorPlans(
            sinceDate = dateProvider.fourWeeksAgo()
        ).mapLatest { recentlyPlayedPlans: List<PlanData> ->
            recentlyPlayedPlans.firstNotNullOfOrNull {
                // Plans are tried in list order, and any the repository resolves to null is
                // skipped.
                planDataRepository.getPlan(it.planId)
            }
        }

    companion object {
        private const val DAYS_SINCE_PLAN_LAST_USED = 28
    }
}
