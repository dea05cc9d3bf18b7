/*
 * Reports a workout as existing when the overview repository returns at least one entry for its
 * id; the plan id is ignored.
 */
package app.customprogramme

import app.contentsync.ContentExistsChecker
import app.workout.search.WorkoutOverviewDataRepositoryImpl

internal class WorkoutExistsChecker(
    private val workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl
) : ContentExistsChecker {

    override suspend fun doesWorkoutExist(workoutId : String, planId : String?): Boolean {
      return workoutOverviewDataRepository.getWorkoutsForAllTypes(listOf(workoutId)).firstOrNull() != null
    }
}
