/*
 * Turns a flow of stored custom exercises into a flow of summaries. Each emitted list is mapped
 * through the facade's toModel.
 */
package app.customexercise.facade

import app.exercise3.ExerciseSummary
import com.gartedor.fitness.data.customExercise.realmmodel.CustomExercise
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveCustomExerciseListFlow(
  private val upstream: Flow<List<CustomExercise>>,
  private val facade: RealmCustomExerciseFacade
) : Flow<List<ExerciseSummary>> {
  /**
   * Each collect call starts a new collection of upstream. Every upstream list produces exactly
   * one mapped emission, in the same order.
   */
  override suspend fun collect(collector: FlowCollector<List<ExerciseSummary>>) {
    val exerciseResults: Flow<List<CustomExercise>> = upstream
    // The mapping runs in the collector's coroutine context, not on the facade's dispatcher.
    // with(facade) is needed because toModel is a member extension.
    exerciseResults.collect { exercises ->
      val exercisesSummary: List<ExerciseSummary> = with(facade) { exercises.map { it.toModel() } }
      collector.emit(exercisesSummary)
    }
  }
}
