/*
 * Stores the arguments of an ImageItemsKt.ImageItem call so it can be made again with the Composer
 * given to invoke. The Integer second argument is unboxed and ignored, and Unit is returned.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeMenuRow implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final int index;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String title;

    /**
     * The constructor takes index fourth, but ImageItem receives it first, followed by modifier,
     * title, onClick and enabled. A change to either signature has to keep this mapping.
     */
    public RecomposeMenuRow(Modifier modifier, String title, boolean enabled, int index, Function0 onClick,
            int changedBits, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.index = index;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is set on changedBits before updateChangedFlags, e.g. 6 becomes 7. flags is passed
        // on raw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ImageItemsKt.ImageItem(this.index, this.modifier, this.title, this.onClick, this.enabled, composer, changed,
                this.flags);
        return Unit.INSTANCE;
    }
}
