package app.customexercise.facade

import app.exercise3.ExerciseSummary
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType

/**
 * Lookups differ on deleted exercises: getCustomExercise can return one marked deleted, while
 * getCustomExerciseList returns only non-deleted ones. In the Realm implementation, updating
 * an exercise clears its deleted flag. close() there returns before the database is actually
 * closed, so callers cannot rely on it having finished.
 */
interface CustomExerciseFacade {
  /**
   * Observe custom exercises saved by the user.
   * Returns a flow that emits lists of saved exercises.
   */
  fun observeCustomExerciseList(): ObserveCustomExerciseListFlow

  /**
   * Retrieves a custom exercise saved by the user.
   * Returns ExerciseSummary or null if there is no exercise matching [exerciseId]
   *
   * @param exerciseId Unique ID of the exercise to retrieve.
   */
  suspend fun getCustomExercise(exerciseId: String): ExerciseSummary?

  /**
   * Saves a custom exercise added by the user
   * Returns the saved exercise as an ExerciseSummary or null if saving the exercise failed
   *
   * @param name name of the exercise
   * @param bodyAreas list of body areas the exercise trains
   * @param type type of exercise
   */
  suspend fun saveCustomExercise(
    name: String,
    bodyAreas: List<BodyArea>,
    type: ExerciseType
  ): ExerciseSummary?

  fun close()

  /**
   * Update existing custom exercise saved by the user.
   *
   * @param id unique identifier of the exercise to update
   * @param name updated name of the exercise
   * @param bodyAreas list of body areas the exercise trains
   * @param type type of exercise
   */
  suspend fun updateCustomExercise(
    id: String,
    name: String,
    bodyAreas: List<BodyArea>,
    type: ExerciseType
  )

  /**
   * Retrieves a list of custom exercises saved by the user.
   * Returns the non-deleted exercises matching [exerciseIds].
   *
   * @param exerciseIds List of exercise IDs to retrieve.
   */
  suspend fun getCustomExerciseList(exerciseIds: List<String>): List<ExerciseSummary>
}
