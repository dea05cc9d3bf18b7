/*
 * Stores the full argument list of a Banner call so it can be replayed with whatever Composer
 * invoke is given. invoke casts the first argument to Composer, unboxes the Integer second
 * argument, ignores it, and forwards the stored values in Banner's parameter order.
 */
package app.ui.widgets;

import banner.BannerModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeBannerRow implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final BannerModel model;
    public final Modifier modifier;
    public final Function0 onClick;

    public RecomposeBannerRow(boolean enabled, Modifier modifier, BannerModel model, Function0 onClick, int changedBits,
            int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags; for example, changedBits 6
        // becomes 7. flags goes through untouched as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BannerKt.Banner(this.enabled, this.modifier, this.model, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
