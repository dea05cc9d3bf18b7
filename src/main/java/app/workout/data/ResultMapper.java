/*
 * Packs two unrelated lambdas behind one Function1, chosen by label. Label 0 runs the repository's
 * sync with the DAO and buffer held in first and second, using the call argument as the coroutine
 * continuation. Any other label ignores the argument and builds a loyalty overview content state
 * from the held content and consent status.
 */
package app.workout.data;

import app.contentsync.DoubleBuffer;

import com.gartedor.loyalty.onboarding.domain.model.LoyaltyConsentStatus;
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent;
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    public final int label;
    public final Object first;
    public final Object second;

    public ResultMapper(int label, Object first, Object second) {
        this.label = label;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every label except 0 reaches default, so first and second must then hold content and a
        // consent status, or the casts throw ClassCastException.
        switch (this.label) {
            case 0:
                return CommunityWorkoutRepository.performSyncImpl((CommunityWorkoutDaoImpl) this.first, (DoubleBuffer) this.second, (Continuation) obj);
            default:
                LoyaltyOnboardingContent content = (LoyaltyOnboardingContent) this.first;
                LoyaltyConsentStatus status = (LoyaltyConsentStatus) this.second;
                // The flag is true only for OPTED_IN; every other status gives false.
                return new LoyaltyOverviewViewModel.ViewState.Content(content, status == LoyaltyConsentStatus.OPTED_IN);
        }
    }
}
