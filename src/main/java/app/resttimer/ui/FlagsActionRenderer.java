/*
 * Replays WorkoutFooterKt.WorkoutFooter with two stored booleans and three callbacks. The generic
 * invoke unboxes its int and hands over to the typed invoke.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagsActionRenderer implements Function2 {
    public final boolean content;
    public final boolean label;
    public final Function0 modifier;
    public final Function0 size;
    public final Function0 spec;
    /**
     * This is the flags word captured when the renderer was built.
     */
    public final int style;

    public FlagsActionRenderer(boolean content, boolean label, Function0 modifier, Function0 size, Function0 spec, int style) {
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.size = size;
        this.spec = spec;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    /**
     * changed is never read. The flags come from the captured style, ORed with 1, so 0 becomes 1
     * before updateChangedFlags.
     */
    public final void invoke(Composer composer, int changed) {
        WorkoutFooterKt.WorkoutFooter(this.content, this.label, this.modifier, this.size, this.spec, composer, RecomposeScopeImplKt.updateChangedFlags(this.style | 1));
    }
}
