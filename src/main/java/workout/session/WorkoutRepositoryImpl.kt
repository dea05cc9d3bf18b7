/*
 * Resolves workouts by id across several data sources. Each source holds one kind of workout.
 * getWorkout tries the sources in session-type order and wraps the first hit in the matching
 * Workout subtype. Collection, follow-along and community queries go straight to a single source.
 */
package workout.session

import app.followalong.FollowAlongWorkoutDataRepositoryImpl
import app.followalong.FollowAlongWorkoutRepository
import app.remotedb.CustomWorkoutsRepo
import collection.CollectionDataRepository
import collection.CollectionDataRepositoryImpl
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.fitness.model.toStoreTrainingPlanDay
import com.gartedor.fitness.common.model.Workout
import app.prefs.AuthDataStore as CustomWorkoutsRepository
import data.communityworkout.CommunityWorkoutDataRepositoryImpl
import data.communityworkout.CommunityWorkoutRepository
import app.workout.WorkoutRepository as WorkoutDataRepository
import app.workout.WorkoutRepositoryImpl as WorkoutDataRepositoryImpl

class WorkoutRepositoryImpl(
    collectionDataRepository: CollectionDataRepositoryImpl,
    customWorkoutsRepo: CustomWorkoutsRepo,
    workoutDataRepository: WorkoutDataRepositoryImpl,
    communityWorkoutDataRepository: CommunityWorkoutDataRepositoryImpl,
    followAlongWorkoutDataRepository: FollowAlongWorkoutDataRepositoryImpl
) : WorkoutRepository {

    /**
     * Each concrete dependency is held through a supertype, so only that type's members are called
     * below.
     */
    private val collectionDataRepository: CollectionDataRepository = collectionDataRepository
    private val customWorkoutsRepository: CustomWorkoutsRepository = customWorkoutsRepo
    private val workoutDataRepository: WorkoutDataRepository = workoutDataRepository
    private val communityWorkoutDataRepository: CommunityWorkoutRepository = communityWorkoutDataRepository
    private val followAlongWorkoutDataRepository: FollowAlongWorkoutRepository = followAlongWorkoutDataRepository
    /**
     * The full type list is built on first use and then reused. Its order sets the order in which
     * sources are searched.
     */
    private val sessionTypes: Lazy<Array<WorkoutSessionType>> = lazy(SessionTypeListSupplier() as () -> Array<WorkoutSessionType>)

    override suspend fun isFeatured(id: String): Boolean = collectionDataRepository.isFeatured(id)

    override suspend fun getWorkout(
        id: String,
        planId: String?,
        workoutSessionType: WorkoutSessionType?
    ): Workout? {
        // Passing a type narrows the search to a one-element array. Passing null searches every
        // type.
        val types = workoutSessionType  // If session type specified, only search that one
            ?.let { arrayOf(it) } ?: sessionTypes.value

        // The first non-null result returns at once, so later sources are never queried. With
        // types [Athlete, Community] and an id found only among community workouts, the Athlete
        // lookup gives null and the Community lookup returns the result.
        for (type in types) {
            when (type) {
                // close() runs only on a hit, just before returning.
                WorkoutSessionType.EvroTix -> customWorkoutsRepository.getCustomDay(id)?.let {
                    customWorkoutsRepository.close()
                    return Workout.Custom(it)
                }
                // This type is skipped when planId is null. Otherwise the plan is loaded and the
                // day with this id is looked up in it.
                WorkoutSessionType.CustomPlan -> if (planId != null) {
                    customWorkoutsRepository.getCustomPlan(planId)?.day(id)?.let {
                        customWorkoutsRepository.close()
                        return Workout.Custom(it)
                    }
                }
                // The type's name is passed along with false.
                WorkoutSessionType.Athlete -> workoutDataRepository.getWorkout(id)?.let {
                    return Workout.Athlete(it.toStoreTrainingPlanDay(), type.name, false)
                }
                WorkoutSessionType.Community -> communityWorkoutDataRepository.getWorkout(id)?.let {
                    return Workout.Community(it)
                }
                WorkoutSessionType.DrataVio -> followAlongWorkoutDataRepository.getFollowAlongWorkout(id)?.let {
                    return Workout.FollowAlong(it)
                }
            }
        }
        // Reached when no type matched or the type array is empty.
        return null
    }

    override suspend fun isWorkoutInCollection(id: String, workoutId: String): Boolean {
        return collectionDataRepository.isWorkoutInCollection(id, workoutId)
    }

    override suspend fun collectionNameOfWorkout(id: String): String? {
        return collectionDataRepository.collectionNameOfWorkout(id)
    }

    /**
     * Bypasses session-type ordering and asks only the follow-along source.
     */
    override suspend fun getFollowAlongWorkout(id: String): FollowAlongWorkout? {
        return followAlongWorkoutDataRepository.getFollowAlongWorkout(id)
    }

    override suspend fun getCommunityWorkout(communityWorkoutId: String): CommunityWorkout? {
        return communityWorkoutDataRepository.getWorkout(communityWorkoutId)
    }
}
