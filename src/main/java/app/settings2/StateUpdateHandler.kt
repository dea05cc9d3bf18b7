/*
 * Callback chosen by an integer kind that casts its payload and argument per branch. Kind 0 flips
 * the developer beta flag and ignores its argument. Kind 1 replaces whatever view state it
 * receives with an onboarding state built from the held content. Every other kind assigns a rest
 * timer state to the held payload's value.
 */
package app.settings2

import X.q0_2
import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import ui.restTimer.RestTimerState

class StateUpdateHandler(
    private val kind: Int,
    private val payload: Any
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = payload as SettingsFragmentNew
                val repo = fragment.viewModel.developerSettingsRepository
                repo.betaEnabled = !fragment.viewModel.developerSettingsRepository.betaEnabled
            }
            1 -> {
                val content = payload as LoyaltyOnboardingContent
                val it = obj as LoyaltyOnboardingViewModel.ViewState
                return LoyaltyOnboardingViewModel.ViewState.ContentState.OnboardingState(content)
            }
            else -> {
                val state = payload as q0_2<Any?>
                val timerState = obj as RestTimerState
                state.value = timerState
            }
        }
        // Every kind except 1 ends here and returns Unit.
        return Unit
    }
}
