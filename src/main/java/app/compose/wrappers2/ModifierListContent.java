package app.compose.wrappers2;

import X.M0_2;
import X.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifierListContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final List items;
    public final int index;
    public final int changedFlags;

    public ModifierListContent(androidx.compose.ui.e_2 modifier, List items, int index,
                        int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // The mask gets bit 0 before it is passed on; 14 becomes 15.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        // drawBlobs takes index after composer and before the mask, unlike the field order.
        BlurredColorBlobs.drawBlobs(this.modifier, this.items, composer2, this.index, changed);
        return Unit.INSTANCE;
    }
}
