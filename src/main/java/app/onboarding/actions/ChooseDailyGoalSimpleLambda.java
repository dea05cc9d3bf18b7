package app.onboarding.actions;

import X.M0_2;
import X.l_2;

import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays CategoryDescriptions with the captured flag on every call.
 */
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
        l_2 composer = (l_2) composerObject;
        ((Integer) changedObject).intValue();
        // The stored value with bit 0 set goes to M0_2.a, so 2 becomes 3. The argument passed in
        // is discarded.
        this.fragment.CategoryDescriptions(this.flag, composer, M0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
