/*
 * Stores the arguments of a ConfirmationDialogKt.ConfirmationDialog call so it can be replayed
 * with the Composer given to invoke. That means four strings, an enabled flag and three callbacks.
 * invoke ignores its unboxed Integer argument and returns Unit after one call.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.components.ConfirmationDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeTextRow implements Function2 {
    public final String caption;
    public final int changedBits;
    public final boolean enabled;
    public final int flags;
    public final String hint;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final String subtitle;
    public final String title;

    /**
     * The four strings and three callbacks are passed to ConfirmationDialog in this same order.
     * Mixing up two same-typed parameters would compile without error.
     */
    public RecomposeTextRow(String title, String subtitle, String caption, String hint, boolean enabled,
            Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changedBits, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.hint = hint;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // changedBits gets bit 0 before updateChangedFlags, e.g. 0 becomes 1. This is the only
        // mask ConfirmationDialog receives, placed after the composer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ConfirmationDialogKt.ConfirmationDialog(this.title, this.subtitle, this.caption, this.hint, this.enabled, this.onPrimary,
                this.onSecondary, this.onTertiary, composer, changed);
        return Unit.INSTANCE;
    }
}
