/*
 * Stores the arguments of a SliderSectionKt.SliderSection call, including a Function1 change
 * callback, so it can be replayed with the Composer given to invoke. invoke unboxes and ignores
 * its Integer argument, makes one call and returns Unit.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeToggleRow implements Function2 {
    public final int count;
    public final int flags;
    public final String label;
    public final int changedBits;
    public final Function1 onChange;
    public final int style;
    public final int limit;
    public final boolean enabled;

    /**
     * flags is a content argument here. It is passed to SliderSection between style and onChange,
     * before the composer, while changedBits is the only mask after it.
     */
    public RecomposeToggleRow(boolean enabled, int count, int limit, String label, int style, int flags, Function1 onChange, int changedBits) {
        this.enabled = enabled;
        this.count = count;
        this.limit = limit;
        this.label = label;
        this.style = style;
        this.flags = flags;
        this.onChange = onChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // changedBits gets bit 0 before updateChangedFlags, e.g. 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SliderSectionKt.SliderSection(this.enabled, this.count, this.limit, this.label, this.style, this.flags, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
