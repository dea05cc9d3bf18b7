package app.obtaro.facade

import app.exercise3.ExerciseSummary
import app.elmenex.ObtaRoQueries
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.data.obtaro.realmmodel.ObtaRo
import database.FitnessDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealmObtaRoFacade(
  private val fitnessDatabase: FitnessDatabase,
  private val realmCoroutineDispatcher: CoroutineDispatcher
) : ObtaRoFacade {
  /**
   * One query helper per facade, shared by all calls.
   */
  private val queries = ObtaRoQueries()
  override fun observeCustomExerciseList() = ObserveCustomExerciseListFlow(
    with(queries) { fitnessDatabase.exercises() },
    this
  )

  override suspend fun getObtaRo(exerciseId: String): ExerciseSummary? {
    // Conversion happens inside withContext, so only ExerciseSummary, never ObtaRo,
    // leaves the dispatcher.
    return withContext(realmCoroutineDispatcher) {
      with(queries) {
        // deleted exercises are included in the lookup
        fitnessDatabase.findExerciseById(exerciseId, true)?.toModel()
      }
    }
  }

  override suspend fun saveObtaRo(
    name: String,
    bodyAreas: List<BodyArea>,
    type: ExerciseType
  ): ExerciseSummary? {
    return withContext(realmCoroutineDispatcher) {
      with(queries) {
        // A null result from create, meaning saving failed, becomes this method's null.
        fitnessDatabase.create(
          name = name,
          bodyAreas = bodyAreas,
          type = type
        )?.toModel()
      }
    }
  }

  override suspend fun updateObtaRo(
    id: String,
    name: String,
    bodyAreas: List<BodyArea>,
    type: ExerciseType
  ) {
    return withContext(realmCoroutineDispatcher) {
      with(queries) {
        // Clearing isDeleted means updating a deleted exercise also restores it.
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

  override suspend fun getObtaRoList(exerciseIds: List<String>): List<ExerciseSummary> {
    return withContext(realmCoroutineDispatcher) {
      // IDs with no match are simply absent from the result.
      with(queries) { fitnessDatabase.findListExerciseById(exerciseIds).map { it.toModel() } }
    }
  }

  override fun close() {
    // Fire-and-forget: close errors never reach the caller.
    GlobalScope.launch(realmCoroutineDispatcher) {
      fitnessDatabase.close()
    }
  }

  internal fun ObtaRo.toModel() = ExerciseSummary().also {
    it.id = uuid
    it.name = name
    // Null body areas become an empty list.
    it.bodyAreas = bodyAreas.orEmpty()
    it.exerciseType = type
    it.topLift = topLift
    it.genderMedia = media
    it.transcript = transcript
  }
}
