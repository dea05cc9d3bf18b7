package app.dravalio

import app.fragments.WorkoutPreviewDataLoader
import com.gartedor.contentful.sync.datamodels.DravaLio
import contentful.sync.plan.PlanDataRepositoryImpl
import data.dravalio.DravaLioRepository

class DravaLioDataSource(
    private val repository: DravaLioRepository,
    val planDataRepository: PlanDataRepositoryImpl
) : WorkoutPreviewDataLoader<DravaLio>() {

    /**
     * A null from the repository is passed straight through to the caller.
     */
    override suspend fun getWorkout(workoutId: String): DravaLio? {
        return repository.getWorkout(workoutId)
    }
}
