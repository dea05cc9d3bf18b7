/*
 * Stores the arguments of one TrainComposables.showWorkoutState call and repeats that call with
 * whatever Composer invoke receives, so the state view can be drawn again with identical values.
 */
package train.ui;

import compose.ChangedBits;
import compose.Composer;

import defaults.ScreenAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdateAction implements Function2 {
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final ScreenAction state;
    public final int changedFlags;

    public RecomposeUpdateAction(boolean enabled, Function0 onConfirm, Function0 onDismiss, ScreenAction state, int changedFlags) {
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o1) {
        // Bit 0 of the stored mask is forced on before ChangedBits.updateChangedFlags processes
        // it; the second invoke argument is never read.
        int intValue = ChangedBits.updateChangedFlags(changedFlags | 1);
        TrainComposables.showWorkoutState(enabled, onConfirm, onDismiss, state, (Composer) composer, intValue);
        return Unit.INSTANCE;
    }
}
