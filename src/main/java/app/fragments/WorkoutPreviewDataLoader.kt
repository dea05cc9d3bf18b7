/*
 * Base for loaders of a previewed workout of type T. Subclasses supply getWorkout, while
 * fetchWorkoutData and getContentType both return the injected overview repository's format for an
 * id, so injection must happen before either of them runs.
 */
package app.fragments

import app.contentsync.Workout2
import app.workout.search.WorkoutOverviewRepository
import javax.inject.Inject

abstract class WorkoutPreviewDataLoader<T : Workout2> {
    @Inject
    lateinit var workoutOverviewDataRepository: WorkoutOverviewRepository

    suspend fun fetchWorkoutData(workoutId: String) =
        workoutOverviewDataRepository.getWorkoutFormat(workoutId)

    /** The workout's content type (its format), null when unknown. */
    suspend fun getContentType(workoutId: String) = fetchWorkoutData(workoutId)

    abstract suspend fun getWorkout(workoutId: String): T?
}
