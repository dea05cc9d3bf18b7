/*
 * Implements CommunityWorkoutDataSource by passing each lookup to one repository: follow-along
 * previews, athlete workouts and the plan containing a workout. Each result is passed on
 * unchanged, apart from the workout conversion.
 */
package community

import app.contentsync.FollowAlongPreview
import app.followalong.FollowAlongWorkoutDataRepositoryImpl
import app.followalong.FollowAlongWorkoutRepository
import app.plan4.PlanPreviewDataModel
import app.workout.WorkoutRepositoryImpl
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.toStoreTrainingPlanDay
import contentful.sync.plan.PlanDataRepositoryImpl
import contentful.sync.plan.PlanRepository

/**
 * Two repositories are received as concrete classes and stored under their interfaces.
 */
class CommunityWorkoutRepository(
    private val workoutDataRepository: WorkoutRepositoryImpl,
    followAlongWorkoutRepository: FollowAlongWorkoutDataRepositoryImpl,
    planDataRepository: PlanDataRepositoryImpl,
) : CommunityWorkoutDataSource {
    private val followAlongWorkoutRepository: FollowAlongWorkoutRepository = followAlongWorkoutRepository
    private val planDataRepository: PlanRepository = planDataRepository

    override suspend fun getFollowAlongWorkout(workoutId: String): FollowAlongPreview? =
        followAlongWorkoutRepository.getFollowAlongWorkoutPreview(workoutId)

    /**
     * The conversion runs only when a workout is found; a null result stays null.
     */
    override suspend fun getAthleteWorkout(workoutId: String): StoreTrainingPlanDay? =
        workoutDataRepository.getWorkout(workoutId)?.toStoreTrainingPlanDay()

    /**
     * This gives the plan whose workouts include workoutId, or null.
     */
    override suspend fun getPlanByWorkoutId(workoutId: String): PlanPreviewDataModel? =
        planDataRepository.getPlanPreviewFromWorkoutId(workoutId)
}
