/*
 * Replays an ActivityChartKt.ActivityChart call from thirteen captured values, two of which are
 * change-mask words. On invoke, the Composer comes from the first argument and the Integer second
 * argument is unboxed and dropped. Both mask words pass through updateChangedFlags. The eleven
 * chart arguments, the Composer and the two masks are then forwarded in field order.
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
public final class ExpandableSelectContent implements Function2 {
    public final boolean enabled;
    public final ProgressTabState.ActivityChart header;
    public final ProgressTabState.HighlightData footer;
    public final boolean expanded;
    /**
     * onClick and onDismiss are Function0, while onValueChange, onSelect and onLongPress are
     * Function1. Fields of the same arity can be swapped without a compile error, so constructor
     * order, field order and call order must stay aligned by hand.
     */
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onValueChange;
    public final boolean checked;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final int changedFlags;
    public final int changedFlags2;

    public ExpandableSelectContent(boolean enabled, ProgressTabState.ActivityChart header,
                            ProgressTabState.HighlightData footer, boolean expanded, Function0 onClick, Function0 onDismiss,
                            Function1 onValueChange, boolean checked, Function2 content, Function1 onSelect,
                            Function1 onLongPress, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.header = header;
        this.footer = footer;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.checked = checked;
        this.content = content;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Only the first mask word gets bit 0: a changedFlags of 2 is sent as 3, while a
        // changedFlags2 of 2 stays 2 on the next line.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word skips the OR but still goes through updateChangedFlags, so the two words
        // are handled alike apart from bit 0.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        Composer composer2 = composer;
        ActivityChartKt.ActivityChart(this.enabled, this.header, this.footer, this.expanded, this.onClick, this.onDismiss, this.onValueChange, this.checked, this.content, this.onSelect, this.onLongPress, composer2, changed, changed2);
        return Unit.INSTANCE;
    }
}
