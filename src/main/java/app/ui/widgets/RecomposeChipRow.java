/*
 * Stores a TickToggleButton call's arguments (modifier, enabled, selected, click callback, masks)
 * so the button can be drawn again with a given Composer. invoke ignores the unboxed Integer and
 * returns Unit after one call.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeChipRow implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean selected;

    public RecomposeChipRow(Modifier modifier, boolean enabled, boolean selected, Function0 onClick, int changedBits,
            int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // OR-ing 1 into changedBits before updateChangedFlags turns, for example, 4 into 5. flags
        // is passed raw as the trailing argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        TickToggleButtonKt.TickToggleButton(this.modifier, this.enabled, this.selected, this.onClick, composer,
                changed, this.flags);
        return Unit.INSTANCE;
    }
}
