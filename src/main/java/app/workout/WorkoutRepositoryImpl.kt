/*
 * Loads a workout by id and, if found, builds its data model by passing four loader functions to
 * the conversion: author, equipment, workout exercises and library exercises. A missing workout
 * yields null, and the conversion is not called.
 */
package app.workout

import app.author.AuthorAndImage
import app.author.AuthorSyncer
import app.data.workout.WorkoutExerciseSyncer
import app.equipment.EquipmentSyncer
import app.exercise2.ExerciseSyncer
import app.followalong.difficulty.WorkoutSyncRepository
import app.plan4.WorkoutDataModel

/**
 * Implementation of [WorkoutRepository].
 */
class WorkoutRepositoryImpl(
    private val workoutDao: WorkoutSyncRepository,
    private val authorDao: AuthorSyncer,
    private val equipmentDao: EquipmentSyncer,
    private val workoutExerciseDao: WorkoutExerciseSyncer,
    private val libraryExerciseDao: ExerciseSyncer,
) : WorkoutRepository {

    override suspend fun getWorkout(id: String): WorkoutDataModel? {
        return workoutDao.loadWorkoutById(id)?.toWorkoutDataModel(
            ::getAuthor,
            equipmentDao::fetchByIds,
            workoutExerciseDao::fetchExercises,
            libraryExerciseDao::loadExercise
        )
    }

    /**
     * Wraps the id in a one-element list for the batch call and keeps the first result, or null if
     * it returns none.
     */
    private suspend fun getAuthor(id: String): AuthorAndImage? =
        authorDao.deleteStaleAuthors(listOf(id)).firstOrNull()
}
