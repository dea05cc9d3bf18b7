/*
 * Fills the progress tab state with the activity chart and all three lift charts in one coroutine
 * on the view model's scope, then marks the data as fetched.
 */
package app.progress.charts

import androidx.lifecycle.viewModelScope
import app.progress.LiftType
import app.progress2.ProgressTabState
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateInitializer(private val viewModel: ProgressTabViewModel) {

    fun run() {
        with(viewModel) {
            this.viewModelScope.launch {
                mutableState.apply {

                    // Loads every chart and applies them to the state read before loading
                    suspend fun loadChartStates(state: ProgressTabState): ProgressTabState {
                        // The four loads run one after another: activity first, then squat, bench
                        // press and deadlift.
                        val activityChartState = loadProgressState()
                        val squatChartState = loadLiftChartState(LiftType.Squat)
                        val pressChartState = loadLiftChartState(LiftType.Benchpress)
                        val deadliftChartState = loadLiftChartState(LiftType.Deadlift)

                        // allChartDataFetched becomes true only after every chart has loaded, and
                        // the other fields of the given state are kept.
                        return state.copy(
                            activityChart = activityChartState,
                            squadChart = squatChartState,
                            pressChart = pressChartState,
                            deadliftChart = deadliftChartState,
                            allChartDataFetched = true
                        )
                    }

                    // MutableStateFlow.update reruns its function when the value changes in the
                    // meantime, so a state change during loading makes all four loads run again.
                    update { loadChartStates(it) }
                }
            }
        }
    }
}
