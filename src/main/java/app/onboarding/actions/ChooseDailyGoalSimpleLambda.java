/*
 * Replays ChooseDailyGoalFragment.CategoryDescriptions with a single captured flag and the
 * Composer handed to invoke, returning Unit.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseDailyGoalSimpleLambda implements Function2 {
    public final ChooseDailyGoalFragment fragment;
    public final boolean flag;
    public final int changed;

    public ChooseDailyGoalSimpleLambda(ChooseDailyGoalFragment fragment, boolean flag, int changed) {
        this.fragment = fragment;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 of the captured mask is set before updateChangedFlags, so 2 becomes 3; the Integer
        // argument is unused.
        this.fragment.CategoryDescriptions(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
