/*
 * Implements the custom-exercise facade over FitnessDatabase using CustomExerciseQueries extension
 * functions. Every suspend read and write runs on the injected dispatcher. Stored CustomExercise
 * records become ExerciseSummary values through toModel before they are returned, and the observed
 * list flow uses the same conversion. close also hands the database shutdown to that dispatcher.
 */
package app.customexercise.facade

import app.exercise3.ExerciseSummary
import app.savedexercise.CustomExerciseQueries
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import database.FitnessDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealmCustomExerciseFacade(
  private val fitnessDatabase: FitnessDatabase,
  private val realmCoroutineDispatcher: CoroutineDispatcher
) : CustomExerciseFacade {
  private val queries = CustomExerciseQueries()
  /**
   * exercises() is called right away on the caller's thread, not on the dispatcher. Only the flow
   * it returns is wrapped.
   */
  override fun observeCustomExerciseList() = ObserveCustomExerciseListFlow(
    with(queries) { fitnessDatabase.exercises() },
    this
  )

  override suspend fun getCustomExercise(exerciseId: String): ExerciseSummary? {
    // Conversion happens inside withContext, so only ExerciseSummary, never CustomExercise,
    // leaves the dispatcher.
    return withContext(realmCoroutineDispatcher) {
      with(queries) {
        // deleted exercises are included in the lookup
        fitnessDatabase.findExerciseById(exerciseId, true)?.toModel()
      }
    }
  }

  override suspend fun saveCustomExercise(
    name: String,
    bodyAreas: List<BodyArea>,
    type: ExerciseType
  ): ExerciseSummary? {
    return withContext(realmCoroutineDispatcher) {
      // Returns null when create returns null, which the interface treats as a failed save.
      with(queries) {
        fitnessDatabase.create(
          name = name,
          bodyAreas = bodyAreas,
          type = type
        )?.toModel()
      }
    }
  }

  override suspend fun updateCustomExercise(
    id: String,
    name: String,
    bodyAreas: List<BodyArea>,
    type: ExerciseType
  ) {
    return withContext(realmCoroutineDispatcher) {
      with(queries) {
        fitnessDatabase.update(
          exerciseToUpdate = id,
          name = name,
          bodyAreas = bodyAreas,
          type = type,
          isDeleted = false
        )
      }
    }
  }

  override suspend fun getCustomExerciseList(exerciseIds: List<String>): List<ExerciseSummary> {
    return withContext(realmCoroutineDispatcher) {
      // The size and order of the output follow findListExerciseById's result, not exerciseIds.
      with(queries) { fitnessDatabase.findListExerciseById(exerciseIds).map { it.toModel() } }
    }
  }

  override fun close() {
    // Launched in GlobalScope, so the close keeps running after the caller's scope ends. Any
    // failure inside it is not passed back to the caller.
    GlobalScope.launch(realmCoroutineDispatcher) {
      fitnessDatabase.close()
    }
  }

  /**
   * Internal member extension, so ObserveCustomExerciseListFlow can call it through with(facade).
   * A null bodyAreas becomes an empty list, and the other fields are assigned directly.
   */
  internal fun CustomExercise.toModel() = ExerciseSummary().also {
    it.id = uuid
    it.name = name
    it.bodyAreas = bodyAreas.orEmpty()
    it.exerciseType = type
    it.topLift = topLift
    it.genderMedia = media
    it.transcript = transcript
  }
}
