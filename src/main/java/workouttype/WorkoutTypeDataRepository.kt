/*
 * Declares how workout types are fetched for a given content locale.
 */
package workouttype

import app.plan4.WorkoutTypeDataModel

interface WorkoutTypeDataRepository {
    suspend fun getWorkoutTypesForQuery(contentfulLocale: String):  List<WorkoutTypeDataModel>
}
