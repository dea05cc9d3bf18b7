/*
 * Captures the arguments of a TrainComposables.showWorkoutTypeSheet call: two flags, the
 * WorkoutTypeState, three callbacks and a changed mask. It then repeats that call with whichever
 * Composer invoke receives.
 */
package train.ui;

import compose.ChangedBits;
import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import workoutscreen.WorkoutTypeState;

public final class TrainRecomposeUpdateAction implements Function2 {
    public final boolean enabled;
    public final WorkoutTypeState state;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final boolean checked;
    public final Function0 onLongClick;
    public final int changedFlags;

    public TrainRecomposeUpdateAction(boolean enabled, WorkoutTypeState state, Function0 onClick, Function1 onValueChange, boolean checked, Function0 onLongClick, int changedFlags) {
        this.enabled = enabled;
        this.state = state;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.checked = checked;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The stored mask has bit 0 forced on before going through ChangedBits.updateChangedFlags.
        // The callbacks are passed by reference, so each replay hands the sheet the same function
        // objects.
        int intValue = ChangedBits.updateChangedFlags(changedFlags | 1);
        TrainComposables.showWorkoutTypeSheet(this.enabled, state, onClick, onValueChange, checked, onLongClick, (Composer) o, intValue);
        return Unit.INSTANCE;
    }
}
