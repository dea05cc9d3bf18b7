/*
 * Keeps the arguments of one LineChartKt.DateLabels call and repeats that call each time it is
 * invoked with a Composer. The arguments are a flag, a LineChartItem, a Modifier and two ints.
 * invoke reads only its first argument as a Composer, derives the mask from changedFlags with bit
 * 0 set, and passes index unchanged after the mask.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class HeaderedFlagContent implements Function2 {
    public final boolean enabled;
    public final ProgressTabState.LineChart.LineChartItem header;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final int index;

    public HeaderedFlagContent(boolean enabled, ProgressTabState.LineChart.LineChartItem header,
                        androidx.compose.ui.Modifier modifier, int changedFlags, int index) {
        this.enabled = enabled;
        this.header = header;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // A stored 0 reaches updateChangedFlags as 1; the field keeps its original value for later
        // invocations.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        LineChartKt.DateLabels(this.enabled, this.header, this.modifier, composer2, changed, this.index);
        return Unit.INSTANCE;
    }
}
