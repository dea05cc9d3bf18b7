/*
 * Replays WorkoutSectionsKt.WorkoutSections with a B0_2 value, a boolean, a list, three n_2
 * values, a Function0 and an r_2 value, drawing with the composer supplied to invoke.
 */
package app.resttimer.ui;

import A.B0_2;

import D0.r_2;

import Ql.n_2;

import X.Composer;
import X.M0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListWithFooterRenderer implements Function2 {
    public final Function0 content;
    public final boolean label;
    public final n_2 modifier;
    public final List this_RestTimer;
    public final n_2 this_ModalBottomSheet;
    public final n_2 spec;
    public final B0_2 state;
    public final int style_2;
    public final r_2 variant;

    /**
     * The constructor order, not the field order, matches the call: state, label, this_RestTimer,
     * this_ModalBottomSheet, spec, modifier, content, variant.
     */
    public ListWithFooterRenderer(B0_2 state, boolean label, List this_RestTimer, n_2 this_ModalBottomSheet, n_2 spec, n_2 modifier, Function0 content, r_2 variant, int style_2) {
        this.state = state;
        this.label = label;
        this.this_RestTimer = this_RestTimer;
        this.this_ModalBottomSheet = this_ModalBottomSheet;
        this.spec = spec;
        this.modifier = modifier;
        this.content = content;
        this.variant = variant;
        this.style_2 = style_2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // style_2 | 1 sets bit 0, so a stored 10 enters updateChangedFlags as 11.
        WorkoutSectionsKt.WorkoutSections(this.state, this.label, this.this_RestTimer, this.this_ModalBottomSheet, this.spec, this.modifier, this.content, this.variant, (Composer) composer, M0_2.updateChangedFlags(this.style_2 | 1));
        return Unit.INSTANCE;
    }
}
