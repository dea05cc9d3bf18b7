/*
 * Captures a Modifier and a flag for ActivityChartKt.WeekdayLabels and repeats that call each time
 * it is invoked with a Composer; the Integer second argument is unboxed and ignored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class ModifierFlagContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;

    public ModifierFlagContent(androidx.compose.ui.Modifier modifier, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Bit 0 is ORed into a local copy, so a stored 4 is sent to updateChangedFlags as 5 on
        // every invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        ActivityChartKt.WeekdayLabels(this.modifier, this.enabled, composer2, changed);
        return Unit.INSTANCE;
    }
}
