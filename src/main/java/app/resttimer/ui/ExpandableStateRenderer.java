/*
 * Replays StateDialogKt.showStateDialog with a stored boolean, the popup dialog state and two
 * callbacks. The untyped invoke casts its arguments and delegates to the typed overload.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import workoutscreen.PopupDialogState;

public final class ExpandableStateRenderer implements Function2 {
    public final boolean content;
    public final PopupDialogState label;
    public final Function0 modifier;
    public final Function0 style;
    public final int style_2;

    public ExpandableStateRenderer(boolean content, PopupDialogState label, Function0 modifier, Function0 style, int style_2) {
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.style = style;
        this.style_2 = style_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // A second argument that is not an Integer throws ClassCastException, and null throws
        // NullPointerException on unboxing; the unboxed value is then ignored.
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // style_2 with bit 0 set becomes the flags word, so 2 becomes 3.
        StateDialogKt.showStateDialog(this.content, this.label, this.modifier, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.style_2 | 1));
    }
}
