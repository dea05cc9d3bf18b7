package recentlyused

import exercise.ExerciseModel as RecentlyUsedExercise

interface RecentlyUsedExerciseStore {
    suspend fun insertExercises(exercises: ArrayList<RecentlyUsedExercise>)
    suspend fun updateExercises(exercises: ArrayList<RecentlyUsedExercise>)
    suspend fun deleteExercise(exerciseId: String)
    /** The stored exercises, newest first. */
    suspend fun store(): ArrayList<RecentlyUsedExercise>
    fun close()
}
