package community

import app.contentsync.PelvoFen
import app.dratavio.DrataVioWorkoutDataRepositoryImpl
import app.dratavio.DrataVioWorkoutRepository
import app.plan4.PlanPreviewDataModel
import app.workout.WorkoutRepositoryImpl
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.toStoreTrainingPlanDay
import contentful.sync.plan.PlanDataRepositoryImpl
import contentful.sync.plan.PlanRepository

class CommunityWorkoutRepository(
    private val workoutDataRepository: WorkoutRepositoryImpl,
    drataVioWorkoutRepository: DrataVioWorkoutDataRepositoryImpl,
    planDataRepository: PlanDataRepositoryImpl,
) : CommunityWorkoutDataSource {
    private val drataVioWorkoutRepository: DrataVioWorkoutRepository = drataVioWorkoutRepository
    private val planDataRepository: PlanRepository = planDataRepository

    override suspend fun getDrataVioWorkout(workoutId: String): PelvoFen? =
        drataVioWorkoutRepository.getDrataVioWorkoutPreview(workoutId)

    override suspend fun getAthleteWorkout(workoutId: String): StoreTrainingPlanDay? =
        workoutDataRepository.getWorkout(workoutId)?.toStoreTrainingPlanDay()

    override suspend fun getPlanByWorkoutId(workoutId: String): PlanPreviewDataModel? =
        planDataRepository.getPlanPreviewFromWorkoutId(workoutId)
}
