/*
 * Holds a Modifier, a flag and an index for ActivityChartKt.YAxisLabels and repeats that call with
 * a Composer on every invocation, adding bit 0 to the stored mask first.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class IndexedModifierContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int index;
    public final int changedFlags;

    /**
     * Parameters arrive as index, changedFlags, modifier, enabled, but the call passes modifier,
     * enabled, index. The two ints sit side by side here, so swapping them at a call site compiles
     * silently.
     */
    public IndexedModifierContent(int index, int changedFlags, androidx.compose.ui.Modifier modifier,
                           boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        ActivityChartKt.YAxisLabels(this.modifier, this.enabled, this.index, composer2, changed);
        return Unit.INSTANCE;
    }
}
