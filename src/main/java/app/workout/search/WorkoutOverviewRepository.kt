/*
 * Contract for loading workout overview data: lookup by ids, filtered and free-text searches that
 * return lists, and per-slug lookups of a workout's content type and tracking details with
 * nullable results.
 */
package app.workout.search

import app.plan4.WorkoutOverviewDataModel as WorkoutOverview
import app.plan4.WorkoutTrackingDataModel
import app.workout2.ContentType

interface WorkoutOverviewRepository {
    suspend fun getWorkoutsForAllTypes(workoutIds: List<String>): List<WorkoutOverview>
    /**
     * Each list narrows the search; in the implementation, an empty list leaves that filter out.
     */
    suspend fun getWorkoutsByFilters(
        filterProgram: ArrayList<String>,
        filterLevel: ArrayList<String>,
        filterDuration: ArrayList<Int>,
        equipmentFilters: ArrayList<String>,
        filterBodyAreas: ArrayList<String>,
        workoutEnvironmentSlug: ArrayList<String>,
        workoutFilterType: ArrayList<List<Int>>
    ): List<WorkoutOverview>

    suspend fun getWorkoutsFromQuery(matchCondition: WorkoutOverviewMatchCondition): List<WorkoutOverview>

    suspend fun getWorkoutFormat(workoutSlug: String): ContentType?
    suspend fun getWorkoutFullTrackingInfo(workoutSlug: String): WorkoutTrackingDataModel?
}
