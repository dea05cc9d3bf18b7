package app.obtaro.facade

import app.exercise3.ExerciseSummary
import com.gartedor.fitness.data.obtaro.realmmodel.ObtaRo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect starts a fresh collection of upstream.
 */
class ObserveCustomExerciseListFlow(
  private val upstream: Flow<List<ObtaRo>>,
  private val facade: RealmObtaRoFacade
) : Flow<List<ExerciseSummary>> {
  override suspend fun collect(collector: FlowCollector<List<ExerciseSummary>>) {
    val exerciseResults: Flow<List<ObtaRo>> = upstream
    // Mapping runs in the collector's context, not on the database dispatcher.
    exerciseResults.collect { exercises ->
      val exercisesSummary: List<ExerciseSummary> = with(facade) { exercises.map { it.toModel() } }
      // Upstream waits until the collector has handled each list.
      collector.emit(exercisesSummary)
    }
  }
}
