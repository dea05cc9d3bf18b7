/*
 * Holds three ints and a List for HabitColorPickers.colorSwatchRow and repeats that call with a
 * Composer each time it is invoked, ORing bit 0 into the stored mask before updateChangedFlags.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class IndexedItemContent implements Function2 {
    public final int index;
    public final int offset;
    public final int count;
    public final List items;
    public final int changedFlags;

    /**
     * Parameter order matches both field order and the colorSwatchRow call, with items after the
     * three ints.
     */
    public IndexedItemContent(int index, int offset, int count, List items, int changedFlags) {
        this.index = index;
        this.offset = offset;
        this.count = count;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A stored 2 reaches updateChangedFlags as 3, and the field stays 2.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        HabitColorPickers.colorSwatchRow(this.index, this.offset, this.count, this.items, composer2, changed);
        return Unit.INSTANCE;
    }
}
