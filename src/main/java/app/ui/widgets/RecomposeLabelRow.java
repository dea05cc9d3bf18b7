/*
 * Replays a TitleButtonKt.TitleButton call with the captured title, a long value, a modifier and a
 * click callback against the Composer handed to invoke. The unboxed Integer argument is discarded
 * and Unit is returned after the single call.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLabelRow implements Function2 {
    public final int changedBits;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Kept as a primitive long and passed to TitleButton second, right after title, in the same
     * position the constructor takes it.
     */
    public final long seed;
    public final String title;

    public RecomposeLabelRow(String title, long seed, Modifier modifier, Function0 onClick, int changedBits,
            int flags) {
        this.title = title;
        this.seed = seed;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // changedBits has bit 0 set before conversion, e.g. 0 becomes 1. flags is forwarded
        // untouched.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        TitleButtonKt.TitleButton(this.title, this.seed, this.modifier, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
