/*
 * Compose restart callback that calls the fragment's ShowDialog again with the enabled flag
 * captured at construction. The Composer comes from the first argument, and the changed bits from
 * construction are reused with the lowest bit forced on.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationStateLambda implements Function2 {

    public final int changed;

    public final Gartedor66ConfirmationFragment fragment;

    public final boolean viewEnabled;

    public ConfirmationStateLambda(Gartedor66ConfirmationFragment fragment, boolean viewEnabled, int changed) {
        this.fragment = fragment;
        this.viewEnabled = viewEnabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = Gartedor66ConfirmationFragment.slideOffset;
        // Example: changed 0 becomes 1 here, so even a first call that passed no bits re-runs as
        // forced.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.ShowDialog(this.viewEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
