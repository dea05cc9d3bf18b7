package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel
import kotlinx.coroutines.CoroutineScope
import train.resttimer.RestTimerConfigState

/** The rest-timer sheet's start button as a coroutine block: the chosen settings go to the view model. */
internal class HandleRestTimerConfig(
    private val viewModel: TrainViewModel,
    private val config: RestTimerConfigState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onTimerPrimaryButtonClicked(config)
}
