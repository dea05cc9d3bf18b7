/*
 * Replays ExerciseListScreen.ExerciseListContent for a loaded workout. It keeps every argument,
 * including the r_2 value, until a composer arrives. Three n_2 values, a Function2 and a Function0
 * are stored alongside a boolean and the B0_2 value.
 */
package app.resttimer.ui;

import A.B0_2;

import D0.r_2;

import Ql.n_2;

import X.Composer;
import X.M0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import workoutscreen.WorkoutContentState;

public final class DialogRenderer implements Function2 {
    public final WorkoutContentState.Loaded content;
    public final boolean label;
    public final n_2 modifier;
    public final Function0 size;
    public final B0_2 spec;
    public final int style;
    public final n_2 style_2;
    public final Function2 variant;
    public final n_2 view;
    public final r_2 this_DialogScaffold;

    /**
     * Parameter order here is the call order: spec, content, label, modifier, variant, view,
     * style_2, size, this_DialogScaffold. The field declaration order differs.
     */
    public DialogRenderer(B0_2 spec, WorkoutContentState.Loaded content, boolean label, n_2 modifier, Function2 variant, n_2 view, n_2 style_2, Function0 size, r_2 this_DialogScaffold, int style) {
        this.spec = spec;
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.variant = variant;
        this.view = view;
        this.style_2 = style_2;
        this.size = size;
        this.this_DialogScaffold = this_DialogScaffold;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // style is the flags word, with bit 0 forced, so 6 becomes 7.
        ExerciseListScreen.ExerciseListContent(this.spec, this.content, this.label, this.modifier, this.variant, this.view, this.style_2, this.size, this.this_DialogScaffold, (Composer) composer, M0_2.updateChangedFlags(this.style | 1));
        return Unit.INSTANCE;
    }
}
