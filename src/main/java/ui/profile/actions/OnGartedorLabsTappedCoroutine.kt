package ui.profile.actions

import com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel
import profile2.ProfileAction

/**
 * Only emits ShowGartedorLabs; whoever collects eventChannel reacts to it.
 */
class OnGartedorLabsTappedCoroutine(private val viewModel: ProfileActionsViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(ProfileAction.ShowGartedorLabs)
    }
}
