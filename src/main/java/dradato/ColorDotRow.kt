package dradato

import com.gartedor.fitness.ui.explore.results.workouts.view.DradaToEvent
import com.gartedor.fitness.ui.explore.results.workouts.view.DradaToViewModel

/**
 * Run after refreshed results are shown: tells the screen to dismiss the filter sheet.
 */
class ColorDotRow(private val viewModel: DradaToViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitEvent(DradaToEvent.Dismissed)
    }
}
