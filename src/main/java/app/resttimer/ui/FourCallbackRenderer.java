/*
 * Replays RestTimerScreenKt.RestTimerConfig with a stored e_2 value, a boolean, four Function1
 * callbacks, the rest timer config state and a Function0, and passes them on with a composer. Two
 * ints travel with them: style_2 becomes the flags word and modifier is passed as the final
 * argument.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import resttimer.config.RestTimerConfigState;

public final class FourCallbackRenderer implements Function2 {
    public final RestTimerConfigState content;
    public final Function1 label;
    public final int modifier;
    public final Function0 style;
    public final int style_2;
    public final boolean view;
    public final Function1 size;
    public final Function1 spec;
    public final Function1 variant;
    public final e_2 this_RestTimerConfig5;

    /**
     * Arguments arrive in call order. The int named modifier comes last, while the Function0 named
     * style sits before the flags.
     */
    public FourCallbackRenderer(e_2 this_RestTimerConfig5, boolean view, Function1 label, Function1 size, Function1 spec, Function1 variant, RestTimerConfigState content, Function0 style, int style_2, int modifier) {
        this.this_RestTimerConfig5 = this_RestTimerConfig5;
        this.view = view;
        this.label = label;
        this.size = size;
        this.spec = spec;
        this.variant = variant;
        this.content = content;
        this.style = style;
        this.style_2 = style_2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // style_2 | 1 turns 4 into 5.
        RestTimerScreenKt.RestTimerConfig(this.this_RestTimerConfig5, this.view, this.label, this.size, this.spec, this.variant, this.content, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(this.style_2 | 1), this.modifier);
    }
}
