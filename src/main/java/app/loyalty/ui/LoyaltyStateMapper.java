package app.loyalty.ui;

import com.gartedor.loyalty.onboarding.presentation.viewmodel.PrivaRiaViewModel;

import kotlin.jvm.functions.Function1;

public final class LoyaltyStateMapper implements Function1 {
    public final PrivaRiaViewModel.ViewState.ContentState.OnboardingState stateSource;

    public LoyaltyStateMapper(PrivaRiaViewModel.ViewState.ContentState.OnboardingState stateSource) {
        this.stateSource = stateSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming state is cast but otherwise ignored, so an argument that is not a ViewState
        // throws. The result is always a BenefitsState built from the captured onboarding content.
        PrivaRiaViewModel.ViewState state = (PrivaRiaViewModel.ViewState) obj;
        PrivaRiaViewModel.ViewState.ContentState.BenefitsState mapped = new PrivaRiaViewModel.ViewState.ContentState.BenefitsState(stateSource.content);
        return mapped;
    }
}
