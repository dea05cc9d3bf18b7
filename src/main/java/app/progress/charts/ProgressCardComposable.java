/*
 * Stores the arguments of one TooltipsUi.AnimatedTooltip call. Invoking this object with a
 * Composer calls the tooltip again with the same content, callbacks, expanded flag and change
 * flags.
 */
package app.progress.charts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressCardComposable implements Function2 {

    public final ProgressTabState content;

    public final Function0 onDismiss;

    public final Function1 onSelect;

    public final boolean expanded;

    public final int changedFlags;

    /**
     * The constructor takes the flags first and onDismiss before onSelect; invoke passes them on
     * in the order content, onDismiss, onSelect, expanded.
     */
    public ProgressCardComposable(int i, ProgressTabState progressTabState, Function0 function0, Function1 function1, boolean z) {
        this.content = progressTabState;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.expanded = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. The stored flags are sent with bit 0 set,
        // through updateChangedFlags, so a stored 4 becomes 5.
        TooltipsUi.AnimatedTooltip(this.content, this.onDismiss, this.onSelect, this.expanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
