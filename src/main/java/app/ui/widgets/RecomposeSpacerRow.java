/*
 * Replays a StatusDotKt.StatusDot call with a captured enabled flag and modifier against the
 * Composer passed to invoke. invoke unboxes and discards its Integer argument and returns Unit.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSpacerRow implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;

    /**
     * The constructor takes the two masks first, but StatusDot receives enabled and modifier first
     * and the masks after the composer.
     */
    public RecomposeSpacerRow(int changedBits, int flags, Modifier modifier, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // The masks follow the composer. changedBits gets bit 0 set, flags does
        // not.
        StatusDotKt.StatusDot(this.enabled, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.flags);
        return Unit.INSTANCE;
    }
}
