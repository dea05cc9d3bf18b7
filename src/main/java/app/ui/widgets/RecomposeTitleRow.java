/*
 * Replays an ActionButtonKt.ActionButton call with a captured title, click callback, enabled flag
 * and modifier against the Composer passed to invoke. The unboxed Integer argument is discarded
 * and Unit is returned.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeTitleRow implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String title;

    /**
     * Arguments reach ActionButton in constructor order, title first and modifier last before the
     * composer.
     */
    public RecomposeTitleRow(String title, Function0 onClick, boolean enabled, Modifier modifier, int changedBits,
            int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is set on changedBits before conversion, e.g. 14 becomes 15. flags follows
        // unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ActionButtonKt.ActionButton(this.title, this.onClick, this.enabled, this.modifier, composer, changed,
                this.flags);
        return Unit.INSTANCE;
    }
}
