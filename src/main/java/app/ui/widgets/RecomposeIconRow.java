/*
 * Replays an OptionsButtonKt.OptionsButton call with a captured modifier, enabled flag and click
 * callback against the Composer given to invoke, then returns Unit. The Integer second argument is
 * unboxed and ignored.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeIconRow implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int size;

    /**
     * The constructor order differs from how the fields are used: flags, taken first, becomes the
     * changed mask in invoke, and size, taken second, is the last int argument.
     */
    public RecomposeIconRow(int flags, int size, Modifier modifier, Function0 onClick, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // flags gets bit 0 set before conversion, e.g. 2 becomes 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The masks follow the composer: changed, then size as the defaults mask.
        OptionsButtonKt.OptionsButton(this.modifier, this.enabled, this.onClick, composer, changed, this.size);
        return Unit.INSTANCE;
    }
}
