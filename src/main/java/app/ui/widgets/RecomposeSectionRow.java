/*
 * Holds an ActionButton.Button call's enabled flag, title, modifier, expanded flag and toggle
 * callback so the button can be drawn again with a supplied Composer. invoke casts its first
 * argument to Composer, unboxes and drops the Integer second one, makes the call and returns Unit.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeSectionRow implements Function2 {
    public final int changedBits;
    public final boolean enabled;
    public final boolean expanded;
    public final int flags;
    public final Modifier modifier;
    public final Function0 onToggle;
    public final String title;

    public RecomposeSectionRow(boolean enabled, String title, Modifier modifier, boolean expanded, Function0 onToggle,
            int changedBits, int flags) {
        this.enabled = enabled;
        this.title = title;
        this.modifier = modifier;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // changedBits has bit 0 OR-ed in before conversion, e.g. 4 becomes 5. flags goes through
        // as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The arguments reach Button in constructor order, with the composer and masks appended.
        ActionButton.Button(this.enabled, this.title, this.modifier, this.expanded, this.onToggle, composer, changed,
                this.flags);
        return Unit.INSTANCE;
    }
}
