package community

import app.workout.WorkoutRepository
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.toStoreTrainingPlanDay

class CommunityWorkoutRepository(
    private val workoutDataRepository: WorkoutRepository,
) : CommunityWorkoutDataSource {

    override suspend fun getAthleteWorkout(workoutId: String): StoreTrainingPlanDay? =
        workoutDataRepository.getWorkout(workoutId)?.toStoreTrainingPlanDay()
}
