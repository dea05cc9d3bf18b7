/*
 * Replays LineChartKt.ChartPage with ten captured values: a LineChartItem, highlight data, two
 * ints, a Modifier, a flag, a content slot, a selection callback and two mask words. invoke casts
 * its first argument to Composer, unboxes and drops the second, and forwards everything in field
 * order. Only changedFlags is rewritten on each call; changedFlags2 reaches ChartPage exactly as
 * stored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class HeaderedFooterContent implements Function2 {
    public final ProgressTabState.LineChart.LineChartItem header;
    public final ProgressTabState.HighlightData footer;
    public final int index;
    public final int count;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Function2 content;
    public final Function1 onSelect;
    public final int changedFlags;
    /**
     * Unlike changedFlags, this word is never ORed with 1 or run through updateChangedFlags.
     */
    public final int changedFlags2;

    public HeaderedFooterContent(ProgressTabState.LineChart.LineChartItem header,
                          ProgressTabState.HighlightData footer, int index, int count,
                          androidx.compose.ui.Modifier modifier, boolean enabled, Function2 content,
                          Function1 onSelect, int changedFlags, int changedFlags2) {
        this.header = header;
        this.footer = footer;
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // With changedFlags 16 the runtime helper receives 17, and the second mask word is passed
        // as is.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        LineChartKt.ChartPage(this.header, this.footer, this.index, this.count, this.modifier, this.enabled, this.content, this.onSelect, composer2, changed, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
