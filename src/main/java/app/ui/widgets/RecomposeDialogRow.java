/*
 * Replays a DualButtonDialog.DualButtons call with the ten values captured at construction plus
 * the Composer passed to invoke. Both confirm and dismiss callbacks and the showClose and
 * dismissable booleans are forwarded in the same order the constructor received them. The Integer
 * second argument to invoke is unboxed and discarded, and Unit is returned.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeDialogRow implements Function2 {
    public final int changedBits;
    public final boolean dismissable;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean showClose;
    public final String subtitle;
    public final String title;

    public RecomposeDialogRow(boolean enabled, Modifier modifier, String title, String subtitle, Function0 onConfirm,
            Function0 onDismiss, boolean showClose, boolean dismissable, int changedBits, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.showClose = showClose;
        this.dismissable = dismissable;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Only changedBits gets bit 0 set before updateChangedFlags, e.g. 2 becomes 3. flags is
        // handed on as the final argument without change.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The composer sits between the content arguments and the two masks, matching DualButtons'
        // parameter order.
        DualButtonDialog.DualButtons(this.enabled, this.modifier, this.title, this.subtitle, this.onConfirm,
                this.onDismiss, this.showClose, this.dismissable, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
