/*
 * Captures six values for LineChartKt.YAxisLabels and replays that call on demand. invoke casts
 * its first argument to Composer, unboxes and drops the Integer second argument, rebuilds the
 * change mask from changedFlags and forwards the values in declaration order. No field changes
 * after construction, so each invocation repeats the same call.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class CountedModifierContent implements Function2 {
    public final boolean enabled;
    public final int index;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    /**
     * Passed after the mask rather than before it, and not run through updateChangedFlags.
     */
    public final int size;

    public CountedModifierContent(boolean enabled, int index, int count, androidx.compose.ui.Modifier modifier,
                           int changedFlags, int size) {
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.size = size;
    }

    /**
     * The second argument must be a non-null Integer even though its value is discarded: otherwise
     * the cast throws ClassCastException or the unboxing throws NullPointerException.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is set on a local copy only, so a stored 6 reaches updateChangedFlags as 7 and a
        // stored 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        LineChartKt.YAxisLabels(this.enabled, this.index, this.count, this.modifier, composer2, changed, this.size);
        return Unit.INSTANCE;
    }
}
