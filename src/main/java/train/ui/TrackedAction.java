/*
 * A no-argument callback that reports WorkoutType2.Tracked to onSelected only when it was built
 * with tracked true; otherwise invoking it just returns Unit.
 */
package train.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import workout.WorkoutType2;

public final class TrackedAction implements Function0 {
    public final boolean tracked;
    public final Function1 onSelected;

    public TrackedAction(Function1 onSelected, boolean tracked) {
        this.tracked = tracked;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        if (tracked) {
            onSelected.invoke(WorkoutType2.Tracked);
        }
        return Unit.INSTANCE;
    }
}
