/*
 * Suspends to load the rest timer configuration from the view model's rest timer use case,
 * returned unchanged.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel
import train.resttimer.RestTimerConfigState

internal class RestTimerDataAsyncCoroutine(
    private val viewModel: TrainViewModel
) {
    suspend fun invoke(): RestTimerConfigState =
        viewModel.restTimerUseCase.getRestTimerConfigurationData()
}
