/*
 * Loads the workout for a plan id from the view model's data source and publishes it as the view
 * state.
 */
package app.workout.preview

import com.gartedor.fitness.ui.athlete.day.viewmodel.SetsAndRepsWorkoutPreviewViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPlanForWorkoutContinuation(
    private val model: SetsAndRepsWorkoutPreviewViewModel,
    private val planId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the data source returns null, the view state keeps its previous value.
        model.workoutPreviewUseCase.dataSource.getWorkout(planId)?.let { dataModel ->
            model.mutableViewState.value = dataModel
        }
    }
}
