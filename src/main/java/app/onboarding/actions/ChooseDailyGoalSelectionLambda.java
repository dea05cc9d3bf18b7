package app.onboarding.actions;

import X.M0_2;
import X.l_2;

import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooseDailyGoalSelectionLambda implements Function2 {
    public final ChooseDailyGoalFragment fragment;
    public final List goals;
    public final boolean flag;
    public final int changed;

    /**
     * The int comes first here, so call sites must keep this order, not the field order.
     */
    public ChooseDailyGoalSelectionLambda(int changed, ChooseDailyGoalFragment fragment, List goals, boolean flag) {
        this.fragment = fragment;
        this.goals = goals;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        ((Integer) changedObject).intValue();
        // GoalSelection takes the adjusted value first, then the composer, list and flag. A stored
        // 12 arrives as 13.
        this.fragment.GoalSelection(M0_2.a(this.changed | 1), composer, this.goals, this.flag);
        return Unit.INSTANCE;
    }
}
