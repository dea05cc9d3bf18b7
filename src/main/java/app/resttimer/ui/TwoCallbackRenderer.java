/*
 * Replays RestTimerScreenKt.TimerPicker with a Modifier, a boolean, two Function1 callbacks and a
 * long, through a typed invoke that receives the unboxed int.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoCallbackRenderer implements Function2 {
    public final boolean content;
    public final Function1 label;
    public final long modifier;
    public final int size;
    public final int spec;
    public final Modifier style;
    public final Function1 style_2;

    /**
     * Constructor order is call order: style, content, label, style_2, modifier. size is the flags
     * word and spec is the trailing int.
     */
    public TwoCallbackRenderer(Modifier style, boolean content, Function1 label, Function1 style_2, long modifier, int size, int spec) {
        this.style = style;
        this.content = content;
        this.label = label;
        this.style_2 = style_2;
        this.modifier = modifier;
        this.size = size;
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // size | 1 turns 0 into 1 before updateChangedFlags, spec goes in unchanged, and changed
        // is ignored.
        RestTimerScreenKt.TimerPicker(this.style, this.content, this.label, this.style_2, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.size | 1), this.spec);
    }
}
