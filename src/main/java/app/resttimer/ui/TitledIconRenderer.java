/*
 * Replays WorkoutFooterKt.FooterButton with a boolean, two strings, a c_2 value, a long and an e_2
 * value, drawing through the composer passed in.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t0.c_2;

public final class TitledIconRenderer implements Function2 {
    public final e_2 content;
    public final c_2 label;
    public final long modifier;
    public final String size;
    public final boolean spec;
    public final String style;
    public final int style_2;

    /**
     * Parameter order is the call order: spec, size, style, label, modifier, content, with style_2
     * last as the flags.
     */
    public TitledIconRenderer(boolean spec, String size, String style, c_2 label, long modifier, e_2 content, int style_2) {
        this.spec = spec;
        this.size = size;
        this.style = style;
        this.label = label;
        this.modifier = modifier;
        this.content = content;
        this.style_2 = style_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Bit 0 of style_2 is forced, so 2 becomes 3 before updateChangedFlags.
        WorkoutFooterKt.FooterButton(this.spec, this.size, this.style, this.label, this.modifier, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.style_2 | 1));
        return Unit.INSTANCE;
    }
}
