package app.compose.wrappers2;

import X.M0_2;
import X.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifiedItemListContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final int index;
    public final int count;
    public final List items;
    public final int changedFlags;

    public ModifiedItemListContent(androidx.compose.ui.e_2 modifier, int index, int count, List items,
                            int changedFlags) {
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // Bit 0 is ORed into the captured mask; 8 becomes 9 and 9 stays 9.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        // numberedColorBadge takes the mask before composer and the items list last, not in field
        // order.
        HabitColorPickers.numberedColorBadge(this.index, this.count, changed, composer2, this.modifier, this.items);
        return Unit.INSTANCE;
    }
}
