/*
 * Stores nine inputs for ActivityChartKt.ActivityBar, including a MutableState, and replays that
 * call when invoked with a Composer. invoke casts the first argument and unboxes and discards the
 * Integer second argument. It rebuilds the mask from changedFlags with bit 0 set, then passes all
 * values and the Composer in field order, with the single mask word last.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class HeaderedSelectContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ProgressTabState.ActivityChart.ActivityChartItem header;
    /**
     * Only the reference is fixed: each replay passes the same state object, whose held value may
     * have changed since construction.
     */
    public final MutableState state;
    public final int index;
    public final ProgressTabState.HighlightData footer;
    public final Function2 content;
    public final Function1 onSelect;
    public final int changedFlags;

    public HeaderedSelectContent(androidx.compose.ui.Modifier modifier, boolean enabled,
                          ProgressTabState.ActivityChart.ActivityChartItem header, MutableState state, int index,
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
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // changedFlags 10 becomes 11 before updateChangedFlags, and no second mask word follows
        // it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        ActivityChartKt.ActivityBar(this.modifier, this.enabled, this.header, this.state, this.index, this.footer, this.content, this.onSelect, composer2, changed);
        return Unit.INSTANCE;
    }
}
