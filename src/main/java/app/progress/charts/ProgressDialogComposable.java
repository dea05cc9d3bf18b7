/*
 * Stores the arguments of one TooltipsUi.LiftTooltip call. Invoking this object with a Composer
 * calls the tooltip again with the same line chart, highlight data, label, callback, flag and
 * change flags.
 */
package app.progress.charts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressDialogComposable implements Function2 {

    public final ProgressTabState.LineChart state;

    public final int changedFlags;

    public final ProgressTabState.HighlightData value;

    public final String label;

    public final Function1 onValueChange;

    public final boolean enabled;

    /**
     * Unlike the other tooltip wrappers, the flags come last in this constructor; the other
     * arguments are passed on to LiftTooltip in the order they arrive.
     */
    public ProgressDialogComposable(ProgressTabState.LineChart lineChart, ProgressTabState.HighlightData highlightData, String str, Function1 function1, boolean z, int i) {
        this.state = lineChart;
        this.value = highlightData;
        this.label = str;
        this.onValueChange = function1;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. The stored flags are sent with bit 0 set,
        // through updateChangedFlags, so a stored 2 becomes 3 before the call.
        TooltipsUi.LiftTooltip(this.state, this.value, this.label, this.onValueChange, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
