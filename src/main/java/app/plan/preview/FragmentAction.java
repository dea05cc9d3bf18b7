/*
 * A no-argument function whose action depends on kind. Kind 0 treats the fragment as a
 * PlanPreviewFragment and records the static top page with its view model. Any other kind treats
 * it as a Gartedor66ConfirmationFragment and calls its view model's continue handler. Both return
 * Unit.
 */
package app.plan.preview;

import androidx.fragment.app.Fragment;

import bookmark.AnalyticsContext;

import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment;
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {

    /**
     * Only 0 has a branch of its own, and every other value takes the default branch.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // The fragment's class must match the kind, because each branch casts it before use.
        switch (i) {
            case 0:
                int i2 = PlanPreviewFragment.INITIAL_STATE;
                ((PlanPreviewFragment) fragment).getViewModel().track(AnalyticsContext.STATIC_TOP_PAGE);
                return Unit.INSTANCE;
            default:
                // Any non-zero kind reaches this branch, for example 1 or -1.
                Gartedor66ConfirmationFragment confirmationFragment = (Gartedor66ConfirmationFragment) fragment;
                float scale = Gartedor66ConfirmationFragment.DEFAULT_SCALE;
                confirmationFragment.getViewModel().onContinueClicked();
                return Unit.INSTANCE;
        }
    }
}
