/*
 * Feeds training plan days to the workout preview loader: getWorkout passes the id to the
 * community repository, seen as a CommunityWorkoutDataSource, and returns its result, null
 * included.
 */
package plan

import app.fragments.WorkoutPreviewDataLoader
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import community.CommunityWorkoutDataSource
import community.CommunityWorkoutRepository

class TrainingPlanDayLoader(
    repository: CommunityWorkoutRepository
) : WorkoutPreviewDataLoader<StoreTrainingPlanDay>() {
    private val dataSource: CommunityWorkoutDataSource = repository

    override suspend fun getWorkout(workoutId: String): StoreTrainingPlanDay? {
        return dataSource.getAthleteWorkout(workoutId)
    }
}
