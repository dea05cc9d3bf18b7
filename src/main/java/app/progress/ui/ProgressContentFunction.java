/*
 * Compose restart lambda for the progress tab row. Each invoke takes the Composer from its first
 * argument and calls ProgressTabRow again with the captured state, event callback and enabled
 * flag. The second argument is unboxed and ignored. The flags captured at creation are passed on
 * with their lowest bit set.
 */
package app.progress.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import progress.state.ProgressScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressContentFunction implements Function2 {
    public final ProgressScreenState progressState;
    public final Function1 onEvent;
    public final boolean enabled;
    public final int flags;

    public ProgressContentFunction(ProgressScreenState progressState, Function1 onEvent, boolean enabled, int flags) {
        this.progressState = progressState;
        this.onEvent = onEvent;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // flags | 1 forces the lowest bit on before updateChangedFlags, so 4 becomes 5 and 5 stays
        // 5.
        ProgressScreenKt.ProgressTabRow(progressState, onEvent, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
