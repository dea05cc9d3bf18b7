package community

import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay

/**
 * Workout previews by id.
 */
interface CommunityWorkoutDataSource {
    /**
     * Null when no athlete workout has this id.
     */
    suspend fun getAthleteWorkout(workoutId: String): StoreTrainingPlanDay?
}
