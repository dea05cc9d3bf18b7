package app.compose.wrappers2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifierContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int index;
    public final int changedFlags;

    /**
     * Constructor order (index, changedFlags, modifier, enabled) differs from field order.
     */
    public ModifierContent(int index, int changedFlags, androidx.compose.ui.Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        // dayLabel takes modifier, enabled and index before composer and the mask; the mask
        // carries bit 0, so 2 becomes 3.
        HabitColorPickers.dayLabel(this.modifier, this.enabled, this.index, composer2, changed);
        return Unit.INSTANCE;
    }
}
