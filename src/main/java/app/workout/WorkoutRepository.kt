/*
 * Declares a suspending lookup of one workout by id, returning a nullable model.
 */
package app.workout

import app.plan4.WorkoutDataModel

interface WorkoutRepository {
    suspend fun getWorkout(id: String): WorkoutDataModel?
}
