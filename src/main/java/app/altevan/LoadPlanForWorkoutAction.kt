package app.altevan

import app.dravalio.DravaLioDataSource
import com.gartedor.fitness.ui.altevan.DravaLioPreviewViewModel

class LoadPlanForWorkoutAction(
    private val model: DravaLioPreviewViewModel,
    private val workoutId: String
) {
    suspend operator fun invoke() {
        // Assumes the view model's use case is a DravaLioDataSource; any other type throws
        // ClassCastException.
        val dataSource = model.useCase as DravaLioDataSource
        val viewState = dataSource.planDataRepository.getPlanPreviewFromWorkoutId(workoutId)
        // When the workout has no plan, the current view state is left unchanged.
        if (viewState == null) return
        model.planLiveData.value = viewState
    }
}
