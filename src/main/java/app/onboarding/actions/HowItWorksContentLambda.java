/*
 * Replays HowItWorksFragment.showContent with a captured flag and a zero-argument callback,
 * supplying the Composer given to invoke. The callback object is passed through unchanged and is
 * not called here.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.HowItWorksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HowItWorksContentLambda implements Function2 {
    public final HowItWorksFragment fragment;
    public final boolean flag;
    public final Function0 onAction;
    public final int changed;

    public HowItWorksContentLambda(HowItWorksFragment fragment, boolean flag, Function0 onAction, int changed) {
        this.fragment = fragment;
        this.flag = flag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The mask passed on is the stored one with bit 0 forced, normalized by
        // updateChangedFlags.
        this.fragment.showContent(this.flag, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
