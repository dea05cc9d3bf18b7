/*
 * Dispatches on kind. Kind 0 returns a new OnboardingState carrying the content of the target
 * state. Any other kind stores the PlanGoal argument in the target MutableState and returns Unit.
 */
package app.loyalty.ui

import androidx.compose.runtime.MutableState
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import ui.restTimer.PlanGoal

class LoyaltyActionHandler(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = target as LoyaltyOnboardingViewModel.ViewState.ContentState.OnboardingState
                // A non-null argument of another type throws ClassCastException here.
                p1 as LoyaltyOnboardingViewModel.ViewState?
                LoyaltyOnboardingViewModel.ViewState.ContentState.OnboardingState(state.content)
            }

            else -> { target as MutableState<PlanGoal>
                val p = p1 as PlanGoal
                target.value = p
                Unit
            }
        }
    }
}
