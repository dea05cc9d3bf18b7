/*
 * Replays HowItWorksFragment.addStep with a flag and three ints captured at construction, plus the
 * Composer passed to invoke. The three ints go through in constructor order, so swapping
 * firstValue, secondValue or thirdValue at a call site changes what addStep receives.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.HowItWorksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HowItWorksSpacingLambda implements Function2 {
    public final HowItWorksFragment fragment;
    public final boolean flag;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int changed;

    public HowItWorksSpacingLambda(HowItWorksFragment fragment, boolean flag, int firstValue, int secondValue, int thirdValue, int changed) {
        this.fragment = fragment;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The invoke Integer is discarded; changed | 1 (e.g. 8 to 9) is normalized by
        // updateChangedFlags and handed on.
        this.fragment.addStep(this.flag, this.firstValue, this.secondValue, this.thirdValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
