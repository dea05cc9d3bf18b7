package app.compose.wrappers2;

import X.M0_2;
import X.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class BooleanFlagsContent implements Function2 {
    public final boolean enabled;
    public final int index;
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
        // The second argument is unboxed and dropped; a non-Integer fails the cast.
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // Bit 0 is forced on: a captured mask of 12 is passed as 13.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        HabitColorPickers.checkIcon(this.enabled, this.index, this.offset, this.count, composer2, changed);
        return Unit.INSTANCE;
    }
}
