package app.train.progress

import entity.ExerciseEntity

/** Room DAO of the TrainExercise table (the sets logged for the workout in progress). */
interface TrainExerciseDao {
    suspend fun deleteAll()

    suspend fun getAllExercises(): List<ExerciseEntity>

    suspend fun insertExercise(exerciseEntity: ExerciseEntity)
}
