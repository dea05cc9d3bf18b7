/*
 * Replays the fragment's StepIndicator composable with two int values and two long durations
 * captured when the lambda was built, plus the Composer supplied at invoke time. Argument order is
 * kept exactly: ints first, then longs, then composer and mask.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangeYourLifeTimingLambda implements Function2 {
    public final ChangeYourLifeFragment fragment;
    public final int firstValue;
    public final int secondValue;
    public final long firstDuration;
    public final long secondDuration;
    public final int changed;

    public ChangeYourLifeTimingLambda(ChangeYourLifeFragment fragment, int firstValue, int secondValue, long firstDuration, long secondDuration, int changed) {
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstDuration = firstDuration;
        this.secondDuration = secondDuration;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The Integer argument is discarded; bit 0 of the captured mask is set so the replay is
        // forced, e.g. mask 0 becomes 1 before updateChangedFlags adjusts it.
        this.fragment.StepIndicator(this.firstValue, this.secondValue, this.firstDuration, this.secondDuration, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
