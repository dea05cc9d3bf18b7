/*
 * Compose restart callback that, when invoked with a Composer and an Integer, calls the fragment's
 * ReadyContent again with the enabled flag and Ready state captured at construction. Each re-run
 * reuses the constructor's changed bits, with the lowest bit forced on and then passed through
 * updateChangedFlags.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState;
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationContentLambda implements Function2 {

    public final int changed;

    public final Gartedor66ConfirmationFragment fragment;

    public final GS66ConfirmationState.Ready state;

    public final boolean viewEnabled;

    public ConfirmationContentLambda(Gartedor66ConfirmationFragment fragment, boolean viewEnabled, GS66ConfirmationState.Ready state, int changed) {
        this.fragment = fragment;
        this.viewEnabled = viewEnabled;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = Gartedor66ConfirmationFragment.slideOffset;
        // Example: a changed of 4 becomes 5 here, so the restarted call carries the forced bit
        // regardless of what the first call passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.ReadyContent(this.viewEnabled, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
