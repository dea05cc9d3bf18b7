package app.compose.lambdas;

import X.M0_2;
import X.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class SelectedFlagContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int index;

    public SelectedFlagContent(androidx.compose.ui.e_2 modifier, boolean enabled, boolean selected,
                        int changedFlags, int index) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // Only changedFlags gets bit 0; 4 becomes 5.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        // index is passed last, after composer and the mask, exactly as captured; only
        // changedFlags is altered.
        ToggleRowKt.ToggleRow(this.modifier, this.enabled, this.selected, composer2, changed, this.index);
        return Unit.INSTANCE;
    }
}
