/*
 * Replays ExerciseSectionsKt.ExerciseSections with a stored B0_2 value, a boolean, the section
 * list, an n_2 value and two callbacks. The untyped invoke unboxes its int and defers to the typed
 * overload, which copies each field into a local before the call.
 */
package app.resttimer.ui;

import A.B0_2;

import Ql.n_2;

import X.Composer;
import X.M0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListRenderer implements Function2 {
    public final B0_2 content;
    public final boolean size;
    public final n_2 label;
    public final List this_ExerciseSections;
    public final Function2 state;
    public final Function0 style_2;
    public final int view;

    public ListRenderer(B0_2 content, boolean size, List this_ExerciseSections, n_2 label, Function2 state, Function0 style_2, int view) {
        this.content = content;
        this.size = size;
        this.this_ExerciseSections = this_ExerciseSections;
        this.label = label;
        this.state = state;
        this.style_2 = style_2;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Integer) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // view is the flags word. With bit 0 forced, 8 goes in as 9, and the changed argument is
        // not consulted.
        int iUpdateChangedFlags = M0_2.updateChangedFlags(this.view | 1);
        B0_2 content = this.content;
        boolean size = this.size;
        // The locals hold the same references as the fields, so the call below sees exactly the
        // captured values.
        List sections = this.this_ExerciseSections;
        n_2 label = this.label;
        Function2 state = this.state;
        Function0 style_2 = this.style_2;
        ExerciseSectionsKt.ExerciseSections(content, size, sections, label, state, style_2, composer, iUpdateChangedFlags);
    }
}
