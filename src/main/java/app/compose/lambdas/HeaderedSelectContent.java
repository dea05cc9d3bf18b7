package app.compose.lambdas;

import X.M0_2;
import X.l_2;
import X.q0_2;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class HeaderedSelectContent implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final boolean enabled;
    public final ProgressTabState.ActivityChart.ActivityChartItem header;
    public final q0_2 state;
    public final int index;
    public final ProgressTabState.HighlightData footer;
    public final Function2 content;
    public final Function1 onSelect;
    public final int changedFlags;

    public HeaderedSelectContent(androidx.compose.ui.e_2 modifier, boolean enabled,
                          ProgressTabState.ActivityChart.ActivityChartItem header, q0_2 state, int index,
                          ProgressTabState.HighlightData footer, Function2 content, Function1 onSelect,
                          int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.header = header;
        this.state = state;
        this.index = index;
        this.footer = footer;
        this.content = content;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be an Integer for the cast; its value is dropped.
        l_2 composer = (l_2) object;
        ((Integer) object2).intValue();
        // Bit 0 is forced on the captured mask: 20 becomes 21, and 21 stays 21.
        int changed = M0_2.a(this.changedFlags | 1);
        l_2 composer2 = composer;
        // ActivityBar receives all eight fields in declaration order, then composer, then the
        // mask. Adding a field means updating the constructor, the field list and this call
        // together.
        ActivityChartKt.ActivityBar(this.modifier, this.enabled, this.header, this.state, this.index, this.footer, this.content, this.onSelect, composer2, changed);
        return Unit.INSTANCE;
    }
}
