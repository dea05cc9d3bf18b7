/*
 * Holds a Modifier, an index, a count and a List for HabitColorPickers.numberedColorBadge, and
 * replays that call whenever invoked with a Composer. It casts the first argument, then unboxes
 * and drops the Integer second.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifiedItemListContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * index and count are adjacent ints in both the constructor and the call, so swapping them
     * compiles silently.
     */
    public final int index;
    public final int count;
    public final List items;
    public final int changedFlags;

    public ModifiedItemListContent(androidx.compose.ui.Modifier modifier, int index, int count, List items,
                            int changedFlags) {
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // changedFlags 4 reaches updateChangedFlags as 5, and the field keeps 4 for the next
        // replay.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        // numberedColorBadge takes modifier, index, count and items, then composer and the mask.
        HabitColorPickers.numberedColorBadge(this.modifier, this.index, this.count, this.items, composer2, changed);
        return Unit.INSTANCE;
    }
}
