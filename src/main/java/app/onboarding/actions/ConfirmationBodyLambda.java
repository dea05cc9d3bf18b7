/*
 * Compose restart callback. When invoked with a Composer and an Integer, it calls the fragment's
 * GradientBackground again with the modifier, Ready state and enabled flag captured at
 * construction. The changed bits given to the constructor are reused, after updateChangedFlags, on
 * every re-run, so the captured values must match what the first call received.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState;
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmationBodyLambda implements Function2 {

    public final int changed;

    public final Gartedor66ConfirmationFragment fragment;

    public final androidx.compose.ui.e_2 modifier;

    public final GS66ConfirmationState.Ready state;

    public final boolean viewEnabled;

    public ConfirmationBodyLambda(Gartedor66ConfirmationFragment fragment, androidx.compose.ui.e_2 modifier, GS66ConfirmationState.Ready state, boolean viewEnabled, int changed) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.state = state;
        this.viewEnabled = viewEnabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = Gartedor66ConfirmationFragment.slideOffset;
        // ORing 1 sets the lowest bit whatever changed held, the bit Compose reads as a forced
        // call; for example 6 becomes 7 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.fragment.GradientBackground(this.modifier, this.state, this.viewEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
