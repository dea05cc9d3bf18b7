/*
 * Stores a RemoteImage call's arguments so it can be replayed with the Composer passed to invoke:
 * modifier, title, a ContentScale, subtitle, and two nullable Integer icons. invoke unboxes and
 * ignores its Integer argument, makes the call once, and returns Unit.
 */
package app.ui.widgets;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeIconTextRow implements Function2 {
    public final int changedBits;
    public final int flags;
    /**
     * This is a boxed Integer, so it can be null; it is forwarded as is, like endIcon.
     */
    public final Integer startIcon;
    public final Modifier modifier;
    public final String subtitle;
    public final Integer endIcon;
    public final ContentScale style;
    public final String title;

    public RecomposeIconTextRow(Modifier modifier, String title, ContentScale style, String subtitle, Integer startIcon,
            Integer endIcon, int changedBits, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.style = style;
        this.subtitle = subtitle;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is OR-ed into changedBits before updateChangedFlags, e.g. 10 becomes 11. flags
        // follows the composer unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        RemoteImageKt.RemoteImage(this.modifier, this.title, this.style, this.subtitle, this.startIcon, this.endIcon,
                composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
