/*
 * Replays ChooseDailyGoalFragment.DailyGoalItem for one captured DailyGoal, giving it the Composer
 * received by invoke.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.common.model.DailyGoal;
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseDailyGoalPickLambda implements Function2 {
    public final ChooseDailyGoalFragment fragment;
    public final DailyGoal dailyGoal;
    public final int changed;

    public ChooseDailyGoalPickLambda(ChooseDailyGoalFragment fragment, DailyGoal dailyGoal, int changed) {
        this.fragment = fragment;
        this.dailyGoal = dailyGoal;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The composable receives the stored mask ORed with 1 (for example 4 becomes 5) after
        // updateChangedFlags; the second invoke argument is only unboxed, so a non-Integer there
        // throws ClassCastException.
        this.fragment.DailyGoalItem(this.dailyGoal, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
