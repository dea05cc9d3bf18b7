/*
 * Replays ChooseDailyGoalFragment.DailyGoalCard with a DailyGoal placed between two captured
 * flags, using the Composer passed to invoke. The fields are final, so every replay uses the same
 * goal and flags; a different selection needs a new instance.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.common.model.DailyGoal;
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseDailyGoalGoalLambda implements Function2 {
    public final ChooseDailyGoalFragment fragment;
    public final boolean firstFlag;
    public final DailyGoal dailyGoal;
    public final boolean secondFlag;
    public final int changed;

    public ChooseDailyGoalGoalLambda(ChooseDailyGoalFragment fragment, boolean firstFlag, DailyGoal dailyGoal, boolean secondFlag, int changed) {
        this.fragment = fragment;
        this.firstFlag = firstFlag;
        this.dailyGoal = dailyGoal;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Mask is the captured value with bit 0 forced on, then normalized by updateChangedFlags;
        // the Integer argument plays no part.
        this.fragment.DailyGoalCard(this.firstFlag, this.dailyGoal, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
