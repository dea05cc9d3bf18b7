/*
 * Replays a ContentHost.Host call with a captured modifier and a content lambda against the
 * Composer handed to invoke. The content is forwarded as the same Function2 object, not called
 * here. The Integer argument to invoke is unboxed and ignored.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSlotRow implements Function2 {
    public final Function2 content;
    public final int changedBits;
    public final int flags;
    public final Modifier modifier;

    public RecomposeSlotRow(Modifier modifier, Function2 content, int changedBits, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is set on changedBits before updateChangedFlags, e.g. 2 becomes 3. flags is
        // forwarded as is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ContentHost.Host(this.modifier, this.content, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
