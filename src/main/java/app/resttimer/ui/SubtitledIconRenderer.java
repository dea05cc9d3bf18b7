/*
 * Replays WorkoutFooterKt.SettingsButton with a boolean, two strings, a c_2 value, a long and an
 * e_2 value, using the composer given to invoke.
 */
package app.resttimer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import t0.c_2;

public final class SubtitledIconRenderer implements Function2 {
    public final String style;
    public final e_2 label;
    public final String modifier;
    public final long size;
    public final boolean spec;
    public final c_2 style_2;
    public final int view;

    /**
     * Parameters are in call order: spec, style, modifier, style_2, size, label. view carries the
     * flags.
     */
    public SubtitledIconRenderer(boolean spec, String style, String modifier, c_2 style_2, long size, e_2 label, int view) {
        this.spec = spec;
        this.style = style;
        this.modifier = modifier;
        this.style_2 = style_2;
        this.size = size;
        this.label = label;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // view | 1 turns 6 into 7 before updateChangedFlags. The second invoke argument is
        // ignored.
        WorkoutFooterKt.SettingsButton(this.spec, this.style, this.modifier, this.style_2, this.size, this.label, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.view | 1));
        return Unit.INSTANCE;
    }
}
