/*
 * Captures a flag and three ints for HabitColorPickers.checkIcon and repeats that call each time
 * it is invoked with a Composer. It casts the first argument and discards the unboxed Integer
 * second argument.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class BooleanFlagsContent implements Function2 {
    public final boolean enabled;
    public final int index;
    /**
     * index, offset and count are all ints passed in this order, so reordering them compiles but
     * changes what checkIcon receives.
     */
    public final int offset;
    public final int count;
    public final int changedFlags;

    public BooleanFlagsContent(boolean enabled, int index, int offset, int count, int changedFlags) {
        this.enabled = enabled;
        this.index = index;
        this.offset = offset;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A stored mask of 0 reaches updateChangedFlags as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        HabitColorPickers.checkIcon(this.enabled, this.index, this.offset, this.count, composer2, changed);
        return Unit.INSTANCE;
    }
}
