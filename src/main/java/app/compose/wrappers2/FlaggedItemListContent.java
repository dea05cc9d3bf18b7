/*
 * Keeps two ints, a List, a count and a flag for HabitColorPickers.selectableDayItem, and replays
 * that call with a Composer on every invocation. The mask is rebuilt from changedFlags each time
 * and passed last.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class FlaggedItemListContent implements Function2 {
    public final int index;
    public final int offset;
    /**
     * The reference is fixed but the contents are not: if the list is changed after construction,
     * later replays pass the changed contents.
     */
    public final List items;
    public final int count;
    public final boolean enabled;
    public final int changedFlags;

    public FlaggedItemListContent(int index, int offset, List items, int count, boolean enabled,
                           int changedFlags) {
        this.index = index;
        this.offset = offset;
        this.items = items;
        this.count = count;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // changedFlags 12 becomes 13, on the local copy only.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        HabitColorPickers.selectableDayItem(this.index, this.offset, this.items, this.count, this.enabled, composer2, changed);
        return Unit.INSTANCE;
    }
}
