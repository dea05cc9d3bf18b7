/*
 * Suspends to fetch the non-tracking workout data, returning the nullable result as is.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel

internal class WorkoutDataAsyncCoroutine(
    private val viewModel: TrainViewModel
) {
    suspend fun invoke() = viewModel.trainExercisesUseCase.getNonTrackingWorkoutData()
}
