package app.ui.callbacks

import com.gartedor.fitness.ui.custom.edit.EditCustomDayViewModel

// Loads the day with the given id into the view model
class DayFromIdCoroutine(
    val viewModel: EditCustomDayViewModel,
    val dayId: String
) : suspend (jn.J_2) -> Unit {
    override suspend fun invoke(scope: jn.J_2) {
        // fetchDay runs in whatever coroutine invokes this block.
        viewModel.fetchDay(dayId)
    }
}
