/*
 * Stores an index, a List and a flag for HabitColorPickers.coloredDayItem and repeats that call
 * with a Composer each time it is invoked, with the mask rebuilt from changedFlags.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ItemListContent implements Function2 {
    public final int index;
    public final List items;
    public final boolean enabled;

    /**
     * changedFlags is the second parameter even though its field is declared after the
     * constructor. Java allows assigning a final field declared later, and the field is set before
     * invoke can run.
     */
    public ItemListContent(int index, int changedFlags, List items, boolean enabled) {
        this.index = index;
        this.items = items;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is added to a local copy, so a stored 8 is sent as 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        HabitColorPickers.coloredDayItem(this.index, this.items, this.enabled, composer2, changed);
        return Unit.INSTANCE;
    }
}
