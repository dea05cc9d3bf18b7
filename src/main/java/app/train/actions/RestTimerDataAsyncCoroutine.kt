package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel

internal class RestTimerDataAsyncCoroutine(
    private val viewModel: TrainViewModel
) {
    /**
     * Suspends to read the rest timer configuration from the use case.
     */
    suspend fun invoke(): RestTimerConfigurationData =
        viewModel.restTimerUseCase.getRestTimerConfigurationData()
}
