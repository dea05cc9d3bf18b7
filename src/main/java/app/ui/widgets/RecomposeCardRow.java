/*
 * Keeps a ProgressButton call's modifier, state, label, click callback and two masks so the call
 * can be made again against a supplied Composer. The Integer second argument to invoke is unboxed
 * and not used. Each invoke makes one ProgressButton call and returns Unit.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeCardRow implements Function2 {
    public final int changedBits;
    public final int flags;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final ButtonState state;

    public RecomposeCardRow(Modifier modifier, ButtonState state, String label, Function0 onClick, int changedBits,
            int flags) {
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // The changed mask always has bit 0 set before conversion, e.g. 0 becomes 1 and 5 stays 5.
        // flags is forwarded unchanged after it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ProgressButtonKt.ProgressButton(this.modifier, this.state, this.label, this.onClick, composer, changed,
                this.flags);
        return Unit.INSTANCE;
    }
}
