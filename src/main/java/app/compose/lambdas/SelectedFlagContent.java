/*
 * Stores a Modifier, two flags and two ints for ToggleRowKt.ToggleRow and replays that call with a
 * Composer whenever invoked. It rebuilds the mask from changedFlags each time and appends index
 * after it.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes the composable with its captured arguments.
public final class SelectedFlagContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * enabled and selected are adjacent booleans in both the constructor and the call, so swapping
     * them compiles silently.
     */
    public final boolean selected;
    public final int changedFlags;
    public final int index;

    public SelectedFlagContent(androidx.compose.ui.Modifier modifier, boolean enabled, boolean selected,
                        int changedFlags, int index) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Composer composer2 = composer;
        // index follows the mask and reaches ToggleRow exactly as stored.
        ToggleRowKt.ToggleRow(this.modifier, this.enabled, this.selected, composer2, changed, this.index);
        return Unit.INSTANCE;
    }
}
