package resultsworkout

import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutEvent
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutViewModel

/**
 * Run after refreshed results are shown: tells the screen to dismiss the filter sheet.
 */
class ColorDotRow(private val viewModel: ResultsWorkoutViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitEvent(ResultsWorkoutEvent.Dismissed)
    }
}
