/*
 * Replays ChooseDailyGoalFragment.GoalSelection with a captured goal list and flag, in the same
 * mask-first, composer-before-list order as the goal-options lambda.
 */
package app.onboarding.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseDailyGoalSelectionLambda implements Function2 {
    public final ChooseDailyGoalFragment fragment;
    public final List goals;
    public final boolean flag;
    public final int changed;

    public ChooseDailyGoalSelectionLambda(int changed, ChooseDailyGoalFragment fragment, List goals, boolean flag) {
        this.fragment = fragment;
        this.goals = goals;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed argument passed to invoke is unboxed and dropped; the captured mask with bit
        // 0 set is what reaches the composable.
        this.fragment.GoalSelection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.goals, this.flag);
        return Unit.INSTANCE;
    }
}
