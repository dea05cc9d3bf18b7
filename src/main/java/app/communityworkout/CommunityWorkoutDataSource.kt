/*
 * Feeds the workout preview loader with community workouts, fetching each one by id from the
 * community workout repository, and keeps the plan data repository public beside it.
 */
package app.communityworkout

import app.fragments.WorkoutPreviewDataLoader
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import contentful.sync.plan.PlanDataRepositoryImpl
import data.communityworkout.CommunityWorkoutRepository

class CommunityWorkoutDataSource(
    private val repository: CommunityWorkoutRepository,
    val planDataRepository: PlanDataRepositoryImpl
) : WorkoutPreviewDataLoader<CommunityWorkout>() {

    /**
     * Passes the repository's answer through unchanged, so an unknown id reaches the loader as
     * null.
     */
    override suspend fun getWorkout(workoutId: String): CommunityWorkout? {
        return repository.getWorkout(workoutId)
    }
}
