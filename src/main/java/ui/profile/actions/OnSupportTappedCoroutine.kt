/*
 * Sends the support messenger action to the view model's eventChannel; opening any messenger is
 * left to collectors.
 */
package ui.profile.actions

import com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet.ProfileActionsViewModel
import profile2.ProfileAction

class OnSupportTappedCoroutine(private val viewModel: ProfileActionsViewModel) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(ProfileAction.ShowIntercomMessenger)
    }
}
