/*
 * Collects the flow from timerUseCase.startTimer(), formats each elapsed millisecond count and
 * stores the text in _workoutIdFlow, suspending until that flow ends.
 */
package app.train.actions

import app.train.extensions.formatElapsedTime
import com.gartedor.train.viewmodels.TrainViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TrainViewModel.runWorkoutTimerCoroutine() {
    // An upstream error is caught here, so the flow completes and the function returns normally
    // instead of throwing.
    timerUseCase.startTimer().catch { e ->
        // Both values are read and then discarded.
        TrainViewModel::class.simpleName
        e.message
    }.collectLatest { workoutTimeInMillis ->
        _workoutIdFlow.value = workoutTimeInMillis.formatElapsedTime()
    }
}
