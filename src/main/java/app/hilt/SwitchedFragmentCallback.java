/*
 * Function0 whose behaviour depends on variant: 0 and 1 both run target as a callback and return
 * Unit, while any other variant builds a workouts adapter.
 */
package app.hilt;

import com.gartedor.fitness.ui.progress.PlanProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFragmentCallback implements Function0 {
    public final int variant;
    public final Object target;

    public SwitchedFragmentCallback(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        Object value = this.target;
        switch (kind) {
            case 0:
                ((Function0) value).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) value).invoke();
                return Unit.INSTANCE;
            // Only this branch returns something other than Unit: variant 2 passes target, which
            // must be a PlanProgressFragment, to createWorkoutsAdapter and returns its result.
            default:
                return PlanProgressFragment.createWorkoutsAdapter((PlanProgressFragment) value);
        }
    }
}
