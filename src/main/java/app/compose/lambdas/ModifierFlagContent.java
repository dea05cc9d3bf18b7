package app.compose.lambdas;

import X.M0_2;
import X.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifierFlagContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final int changedFlags;

    public ModifierFlagContent(androidx.compose.ui.e_2 modifier, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is unboxed and dropped; null or a non-Integer throws.
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // Only this mask is passed on, with bit 0 set; 0 becomes 1, 1 stays 1.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        // WeekdayLabels takes modifier and enabled in field order, then composer and the mask.
        ActivityChartKt.WeekdayLabels(this.modifier, this.enabled, composer2, changed);
        return Unit.INSTANCE;
    }
}
