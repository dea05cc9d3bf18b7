package recentlyused

interface RecentlyUsedExerciseStore {
    suspend fun insertExercises(exercises: ArrayList<RecentlyUsedExercise>)
    suspend fun updateExercises(exercises: ArrayList<RecentlyUsedExercise>)
    suspend fun deleteExercise(exerciseId: String)
    /**
     * The return type is Any, so the result's shape depends on the implementation.
     */
    fun store(item: RecentlyUsedExercise): Any
    fun close()
}
