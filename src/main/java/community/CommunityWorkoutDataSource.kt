package community

import app.contentsync.FollowAlongPreview
import app.plan4.PlanPreviewDataModel
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay

/**
 * Workouts shown in the workout previews, and the plan a workout belongs to. Each lookup gives
 * null when nothing matches the id.
 */
interface CommunityWorkoutDataSource {
    suspend fun getFollowAlongWorkout(workoutId: String): FollowAlongPreview?
    suspend fun getAthleteWorkout(workoutId: String): StoreTrainingPlanDay?
    suspend fun getPlanByWorkoutId(workoutId: String): PlanPreviewDataModel?
}
