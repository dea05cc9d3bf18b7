/*
 * Declares suspending operations to add, update, delete and read recently used exercises, plus a
 * non-suspending close.
 */
package recentlyused

import exercise.ExerciseModel as RecentlyUsedExercise

interface RecentlyUsedExerciseStore {
    suspend fun insertExercises(exercises: ArrayList<RecentlyUsedExercise>)
    suspend fun updateExercises(exercises: ArrayList<RecentlyUsedExercise>)
    suspend fun deleteExercise(exerciseId: String)
    suspend fun store(): List<RecentlyUsedExercise>
    fun close()
}
