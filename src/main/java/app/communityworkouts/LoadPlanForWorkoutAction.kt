/*
 * Fetches a plan preview for one workout id through the view model's data source and publishes it
 * to the view model's plan LiveData.
 */
package app.communityworkouts

import app.communityworkout.CommunityWorkoutDataSource
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewViewModel

class LoadPlanForWorkoutAction(
    private val model: CommunityWorkoutPreviewViewModel,
    private val workoutId: String
) {
    suspend operator fun invoke() {
        val dataSource = model.useCase as CommunityWorkoutDataSource
        val viewState = dataSource.planDataRepository.getPlanPreviewFromWorkoutId(workoutId)
        if (viewState == null) return
        // Setting value directly requires invoke to run on the main thread.
        model.planLiveData.value = viewState
    }
}
