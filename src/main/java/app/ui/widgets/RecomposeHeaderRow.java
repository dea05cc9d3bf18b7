/*
 * Replays a DialogsKt.TwoButtonDialog call with ten captured content arguments and three changed
 * masks plus a flags value. invoke ignores its unboxed Integer argument. Each of the three masks
 * is treated differently before the call, so their order in the argument list matters: changedBits
 * comes before the composer, changedBits2 and changedBits3 after it, then flags.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeHeaderRow implements Function2 {
    public final String caption;
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    public final boolean enabled;
    public final boolean showBadge;
    public final boolean showIcon;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final String subtitle;
    public final String title;

    public RecomposeHeaderRow(boolean enabled, Modifier modifier, String title, String subtitle, String caption,
            Function0 onPrimary, Function0 onSecondary, boolean showIcon, boolean showBadge, Function0 onClick,
            int changedBits, int changedBits2, int changedBits3, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.showIcon = showIcon;
        this.showBadge = showBadge;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        final int i = this.changedBits2;
        // Only the second mask gets bit 0 set before updateChangedFlags; for example, changedBits2
        // 8 becomes 9.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // The third mask goes through updateChangedFlags without bit 0 being added, so 8 stays 8
        // before conversion.
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits3);
        // The first bit set is passed through unchanged.
        DialogsKt.TwoButtonDialog(this.enabled, this.modifier, this.title, this.subtitle, this.caption,
                this.onPrimary, this.onSecondary, this.showIcon, this.showBadge, this.onClick, this.changedBits, composer,
                changed2, changed3, this.flags);
        return Unit.INSTANCE;
    }
}
