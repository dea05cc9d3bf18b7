/*
 * Suspends to read the workout start type from the properties repository held by the properties
 * use case.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel

internal class TrayStateAsyncCoroutine(
    private val viewModel: TrainViewModel
) {
    suspend fun invoke(): TrainWorkoutPropertiesRepository.WorkoutStartType =
        viewModel.workoutPropertiesUseCase.propertiesRepository.getTrainWorkoutStartedType()
}
