/*
 * Turns a workout id into a DayInfo holding the day, its plan name, its 1-based position in the
 * plan and its author. The data source is chosen by WorkoutSessionType. loadDayInfo switches to
 * Dispatchers.Default and picks a loader. Athlete uses the plan and workout repositories, and
 * DrataVio and Community use the follow-along or community repository. EvroTix and CustomPlan open
 * an AuthDataStore from the Producer, query it and close it before building the result. Every
 * loader returns null when the day, or a piece it requires, cannot be found.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import app.state2.Producer
import app.prefs.AuthDataStore
import app.followalong.FollowAlongWorkoutRepository
import app.workout.WorkoutRepository
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType.Athlete
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType.Community
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType.EvroTix
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType.DrataVio
import com.gartedor.fitness.common.api.fitness.model.toStoreTrainingPlanDay
import com.gartedor.fitness.common.model.WorkoutDay
import contentful.sync.plan.PlanRepository
import data.communityworkout.CommunityWorkoutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * These two extensions reduce both workout types to a FollowAlongDay with only id, name and
 * author, so loadFollowAlongDay can handle either one the same way.
 */
internal fun CommunityWorkout.toCommunityPlanDay() = FollowAlongDay(id, name, author)

internal fun FollowAlongWorkout.toFollowAlongPlanDay() = FollowAlongDay(id, name, author)

/**
 * userDataRepo is a Producer, not a store, so each custom lookup creates and closes its own
 * AuthDataStore.
 */
class WorkoutDayLoader(
    private val userDataRepo: Producer<AuthDataStore>,
    private val planDataRepository: PlanRepository,
    private val workoutDataRepository: WorkoutRepository,
    private val communityWorkoutDataRepository: CommunityWorkoutRepository,
    private val followAlongWorkoutDataRepository: FollowAlongWorkoutRepository
) {

    // dayNumber is 0 when no plan was loaded, for example for a custom day or a null plan id.
    // planName is null only for custom days; the plan-based loaders give "" instead.
    data class DayInfo(val day: WorkoutDay, val planName: String?, val dayNumber: Int, val author: String?)

    // The when has no else branch, so its branches must cover every WorkoutSessionType, and a new
    // type will not compile until it gets a branch here.
    suspend fun loadDayInfo(dayId: String, fromPlanId: String?, type: WorkoutSessionType): DayInfo? =
        withContext(Dispatchers.Default) {
            when (type) {
                Athlete -> loadAthleteDay(dayId, fromPlanId)
                DrataVio, Community -> loadFollowAlongDay(dayId, fromPlanId, type)
                EvroTix -> loadCustomDay(dayId, userDataRepo)
                // A custom plan session with no plan id returns null without touching the store.
                WorkoutSessionType.CustomPlan -> fromPlanId?.let { loadCustomPlanDay(dayId, it, userDataRepo) }
            }
        }

    // The store is closed once the lookup returns. A custom day gets no plan name, day number 0
    // and no author.
    suspend fun loadCustomDay(workoutId: String, repoFactory: Producer<AuthDataStore>)
        : DayInfo? = repoFactory.create().let { repo ->
        val day = repo.getCustomDay(workoutId)
        repo.close()
        day?.let { DayInfo(it, null, 0, null) }
    }

    private suspend fun loadFollowAlongDay(
        workoutId: String,
        planId: String?,
        type: WorkoutSessionType
    ): DayInfo? {
        // With no plan, dayNumber stays 0 and planName stays null.
        var planName: String? = null
        var dayNumber = 0
        val plan = planId?.let { planDataRepository.getPlan(it) }
        plan?.let {
            it.schedule?.let { schedule ->
                schedule.forEach { day ->
                    day.workouts.forEach { workout ->
                        if (workout.id == workoutId) {
                            // Every schedule day is scanned, so if the workout appears in several
                            // days the last match wins.
                            dayNumber = schedule.indexOf(day)
                        }
                    }
                }
            }
            // This converts the index to a 1-based number. A match at index 2 becomes day 3. When
            // a plan exists but the workout is not found, or the schedule is null, the result is
            // day 1.
            dayNumber++
            planName = it.name
        }
        // The else branch is never reached from loadDayInfo, which sends only DrataVio and
        // Community here.
        val day = when (type) {
            DrataVio -> followAlongWorkoutDataRepository.getFollowAlongWorkout(workoutId)?.toFollowAlongPlanDay()
            Community -> communityWorkoutDataRepository.getWorkout(workoutId)?.toCommunityPlanDay()
            else -> null
        }
        return day?.let { DayInfo(day, planName.orEmpty(), dayNumber, it.author?.name) }
    }

    private suspend fun loadCustomPlanDay(
        workoutId: String,
        planId: String,
        repoFactory: Producer<AuthDataStore>
    ): DayInfo? = repoFactory.create().let { repo ->
        val plan = repo.getCustomPlan(planId)
        val day = plan?.day(workoutId)
        repo.close()
        // The number is the day's index in plan.days plus one. If the day is missing from days,
        // indexOf returns -1, so the number becomes 0.
        day?.let { plan?.let { DayInfo(day, it.name, plan.days.indexOf(day) + 1, null) } }
    }

    // This uses the same plan scan and 1-based numbering as loadFollowAlongDay.
    suspend fun loadAthleteDay(workoutId: String, planId: String?): DayInfo? {
        var dayNumber = 0
        var planName: String? = null
        val plan = planId?.let { planDataRepository.getPlan(it) }
        plan?.let {
            it.schedule?.let { schedule ->
                schedule.forEach { day ->
                    day.workouts.forEach { workout ->
                        if (workout.id == workoutId) {
                            dayNumber = schedule.indexOf(day)
                        }
                    }
                }
            }
            dayNumber++
            planName = it.name
        }
        val workoutResult = workoutDataRepository.getWorkout(workoutId)
        // An athlete day requires an author name: a workout that is found but has no author still
        // yields null.
        val author = workoutResult?.author?.name
        return workoutResult?.let { workout ->
            author?.let { name ->
                DayInfo(
                    workout.toStoreTrainingPlanDay(), planName.orEmpty(), dayNumber, name
                )
            }
        }
    }
}
