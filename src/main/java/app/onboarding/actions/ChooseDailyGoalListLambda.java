/*
 * Replays ChooseDailyGoalFragment.GoalOptions with a captured goal list and flag. Unlike most
 * sibling lambdas, the mask comes first in both the constructor and the call, and the composer
 * sits before the list.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseDailyGoalListLambda implements Function2 {
    public final ChooseDailyGoalFragment fragment;
    public final boolean flag;
    public final List goals;
    public final int changed;

    public ChooseDailyGoalListLambda(int changed, ChooseDailyGoalFragment fragment, List goals, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
        this.goals = goals;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Mask is the captured one with bit 0 set; the invoke Integer is ignored.
        this.fragment.GoalOptions(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.goals, this.flag);
        return Unit.INSTANCE;
    }
}
