/*
 * Serves as a shared wrapper. In kind 0 it forwards a callback that may be null, which
 * LaunchDeferredAction passes to its throttle. In any other kind it hands back what
 * WorkoutCompletedFragment.resetWorkoutCount returns.
 */
package app.ui.widgets;

import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 treats target as an optional Function0. Any other kind treats it as a
 * WorkoutCompletedFragment.
 */
public final class WorkoutCompletedAction implements Function0 {

    public final Object target;
    public final int kind;

    public WorkoutCompletedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.target;
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                WorkoutCompletedFragment workoutCompletedFragment = (WorkoutCompletedFragment) this.target;
                // The static helper gets the fragment as its argument, and its result is returned
                // as is, so callers of this kind get that value instead of Unit.
                return WorkoutCompletedFragment.resetWorkoutCount(workoutCompletedFragment);
        }
    }
}
