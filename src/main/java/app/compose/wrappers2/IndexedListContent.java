/*
 * Captures index, offset, a List, count and size for HabitColorPickers.colorSelectorItem, and
 * replays that call with a Composer whenever invoked. The Integer second argument is unboxed and
 * dropped, and the mask is rebuilt from changedFlags each time.
 */
package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class IndexedListContent implements Function2 {
    public final int index;
    public final int offset;
    public final List items;
    public final int count;
    /**
     * size sits next to count and both are ints, so swapping them compiles without error.
     */
    public final int size;
    public final int changedFlags;

    public IndexedListContent(int index, int offset, List items, int count, int size, int changedFlags) {
        this.index = index;
        this.offset = offset;
        this.items = items;
        this.count = count;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // With changedFlags 0 the helper receives 1; every invocation starts again from the stored
        // value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        // colorSelectorItem takes items before count and size, then composer and the mask.
        HabitColorPickers.colorSelectorItem(this.index, this.offset, this.items, this.count, this.size, composer2, changed);
        return Unit.INSTANCE;
    }
}
