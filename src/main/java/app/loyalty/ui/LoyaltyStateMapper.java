/*
 * Maps any view state to a new benefits state that carries the content of the onboarding state
 * captured at construction.
 */
package app.loyalty.ui;

import com.gartedor.loyalty.onboarding.presentation.viewmodel.LoyaltyOnboardingViewModel;

import kotlin.jvm.functions.Function1;

public final class LoyaltyStateMapper implements Function1 {
    public final LoyaltyOnboardingViewModel.ViewState.ContentState.OnboardingState stateSource;

    public LoyaltyStateMapper(LoyaltyOnboardingViewModel.ViewState.ContentState.OnboardingState stateSource) {
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ViewState, or the cast throws ClassCastException.
        LoyaltyOnboardingViewModel.ViewState state = (LoyaltyOnboardingViewModel.ViewState) obj;
        // Each call creates a new BenefitsState, so repeated calls return distinct objects that
        // share stateSource.content.
        LoyaltyOnboardingViewModel.ViewState.ContentState.BenefitsState mapped = new LoyaltyOnboardingViewModel.ViewState.ContentState.BenefitsState(stateSource.content);
        return mapped;
    }
}
