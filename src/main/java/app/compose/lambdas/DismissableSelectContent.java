/*
 * Stores the eleven inputs of one LineChartKt.LineChart call and replays them when invoked with a
 * Composer. The inputs are a chart slot, highlight data, two flags, four callbacks, a content slot
 * and two ints. invoke unboxes the Integer it is given and drops it, derives a mask from
 * changedFlags, and passes everything else unchanged in field order, with index after the mask.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class DismissableSelectContent implements Function2 {
    public final ProgressTabState.LineChart slot;
    public final ProgressTabState.HighlightData header;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * onClick, onDismiss and onSelect are all Function1 and onDismissRequest is Function0, so
     * swapping two of the Function1 fields still compiles but hands LineChart the wrong callback.
     */
    public final Function1 onClick;
    public final Function1 onDismiss;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function0 onDismissRequest;
    public final int changedFlags;
    public final int index;

    public DismissableSelectContent(ProgressTabState.LineChart slot,
                             ProgressTabState.HighlightData header, boolean enabled, boolean expanded,
                             Function1 onClick, Function1 onDismiss, Function2 content, Function1 onSelect,
                             Function0 onDismissRequest, int changedFlags, int index) {
        this.slot = slot;
        this.header = header;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismissRequest = onDismissRequest;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // ORing in 1 leaves the stored changedFlags untouched across repeated invocations: only
        // the local value gains bit 0, so 8 becomes 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        // index goes after the mask as a separate int and is not adjusted, unlike changedFlags.
        LineChartKt.LineChart(this.slot, this.header, this.enabled, this.expanded, this.onClick, this.onDismiss, this.content, this.onSelect, this.onDismissRequest, composer2, changed, this.index);
        return Unit.INSTANCE;
    }
}
