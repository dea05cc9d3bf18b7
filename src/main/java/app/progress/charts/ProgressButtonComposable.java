/*
 * Stores the arguments of one TooltipsUi.QuantityTooltip call. Invoking this object with a
 * Composer calls the tooltip again with the same state, callbacks, flag and change flags.
 */
package app.progress.charts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressButtonComposable implements Function2 {

    public final ProgressTabState state;

    public final int changedFlags;

    public final Function0 onClick;

    public final Function1 onSelect;

    public final boolean enabled;

    /**
     * The constructor takes the flags first and the two callbacks before the boolean; invoke
     * passes them on to QuantityTooltip as state, onClick, onSelect, enabled.
     */
    public ProgressButtonComposable(int i, ProgressTabState progressTabState, Function0 function0, Function1 function1, boolean z) {
        this.state = progressTabState;
        this.onSelect = function1;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. The stored flags are sent instead with bit
        // 0 set, through updateChangedFlags, so a stored 6 becomes 7 before that call.
        TooltipsUi.QuantityTooltip(this.state, this.onClick, this.onSelect, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
