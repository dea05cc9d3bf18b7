package followalongpreview

import com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel

/** Finds and loads the specific plan for the workout */
class LoadPlanForWorkoutAction(private val viewModel: FollowAlongWorkoutPreviewViewModel) {
    suspend operator fun invoke() {
        val plan = viewModel.previewUseCase.planDataRepository.getPlanPreviewFromWorkoutId(viewModel.workoutId)
        plan?.let { viewModel.planLiveData.value = it }
    }
}
