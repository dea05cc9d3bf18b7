/*
 * Runs one of two actions, chosen by kind. Kind 0 treats target as the authentication view model
 * and marks the profile's id as migrated. Any other kind treats target as the loyalty overview
 * view model: it resets the boolean state, calls onOptInClicked, and, only when the current view
 * state is Content, applies the ignore mapper and launches OptOutCoroutine with that state.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.gartedor.authentication.user.UserProfile
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel
import com.gartedor.loyalty.overview.presentation.viewmodel.OptOutCoroutine
import loyalty.mappers.LoyaltyOverviewIgnoreMapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The kind picks which view model and payload this action works on.
class DispatchAction(
    val target: ViewModel,
    val payload: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // If payload or target does not match the kind, these casts throw
                // ClassCastException.
                val userProfile = payload as UserProfile
                val migrationUseCase = (target as AuthenticationViewModel).migrationUseCase
                migrationUseCase.migrationRepository.markMigrated(userProfile.gartedorId)
            }
            else -> {
                val shouldOptOut = payload as MutableState<Boolean>
                val loyaltyOverviewViewModel = target as LoyaltyOverviewViewModel
                shouldOptOut.value = false
                loyaltyOverviewViewModel.onOptInClicked()
                val stateManager = loyaltyOverviewViewModel.stateDelegate.getState()
                // The Content state is captured before updateState runs, so the coroutine gets the
                // pre-update snapshot.
                val contentState = stateManager.viewState.value
                if (contentState is LoyaltyOverviewViewModel.ViewState.Content) {
                    loyaltyOverviewViewModel.stateDelegate.updateState(LoyaltyOverviewIgnoreMapper())
                    loyaltyOverviewViewModel.viewModelScope.launch {
                        OptOutCoroutine(loyaltyOverviewViewModel, contentState).run()
                    }
                }
            }
        }
    }
}
