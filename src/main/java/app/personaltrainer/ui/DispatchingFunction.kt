/*
 * Wraps one of three single-argument actions behind a Function1. The action is picked by an
 * integer kind fixed at construction, and the stored target and the argument are cast to the types
 * that action needs.
 */
package app.personaltrainer.ui

import androidx.activity.OnBackPressedCallback
import com.gartedor.fitness.ui.followAlong.perform.FollowAlongPerformFragment
import com.gartedor.fitness.ui.personalTrainer.PersonalTrainerVideoFragment
import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.overlay.OverlayPresenter

class DispatchingFunction : Function1<Any?, Any?> {
    private val kind: Int
    private val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 routes a back press to the fragment and returns Unit. Kind 1 builds a Benefits state
     * from the Onboarding state's content. Any other kind hands target and argument to
     * OverlayPresenter.b. A target or argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val fragment: FollowAlongPerformFragment = target as PersonalTrainerVideoFragment
                p1 as OnBackPressedCallback
                fragment.handleBackPressed()
                return Unit
            }

            1 -> {
                val state = target as LoyaltyOnboardingViewModel.ViewState.ContentState.Onboarding
                p1 as LoyaltyOnboardingViewModel.ViewState
                return LoyaltyOnboardingViewModel.ViewState.ContentState.Benefits(state.content)
            }

            else -> {
                return OverlayPresenter.b(target as OverlayPresenter, p1 as AppConfig)
            }
        }
    }
}
