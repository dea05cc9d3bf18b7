/*
 * Defines storing, updating, deleting and listing recently used exercises. Every data call
 * suspends, while close does not.
 */
package app.recentlyusedexercise

import exercise.ExerciseModel

interface RecentlyUsedExerciseFacade {

    suspend fun deleteExercise(exerciseId: String)

    suspend fun updateExercisesInWorkouts(exercises: ArrayList<ExerciseModel>)

    suspend fun addRecentlyUsedExercises(exercises: ArrayList<ExerciseModel>)

    fun close()

    suspend fun getAllRecentlyUsedExercises(): ArrayList<ExerciseModel>
}
