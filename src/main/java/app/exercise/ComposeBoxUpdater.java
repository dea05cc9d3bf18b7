/*
 * Holds the arguments of one SetInputBox call and, when invoked with a composer, calls SetInputBox
 * again with those same arguments. The fields are fixed at construction, and every invoke reuses
 * them unchanged.
 */
package app.exercise;

import A.B0_2;

import X.M0_2;
import X.l_2;

import app.workout.session2.InputFocus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tracking2.TrackingSet;

public final class ComposeBoxUpdater implements Function2 {

    public final B0_2 scrollState;
    public final boolean enabled;
    public final TrackingSet trackingSet;
    public final int index;
    public final Ql.n_2 firstCallback;
    public final Ql.n_2 secondCallback;
    public final InputFocus inputFocus;
    public final D0.r_2 layoutInfo;
    public final int changed;

    public ComposeBoxUpdater(B0_2 scrollState, boolean enabled, TrackingSet trackingSet, int index,
            Ql.n_2 firstCallback, Ql.n_2 secondCallback, InputFocus inputFocus, D0.r_2 layoutInfo, int changed) {
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.trackingSet = trackingSet;
        this.index = index;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.inputFocus = inputFocus;
        this.layoutInfo = layoutInfo;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        // The lowest bit of changed is set before M0_2.a runs, so a stored changed of 6 reaches it
        // as 7. The second invoke argument is never read.
        int updatedChanged = M0_2.a(changed | 1);
        SetInputBoxKt.SetInputBox(this.scrollState, enabled, trackingSet, index, firstCallback, secondCallback,
                inputFocus, layoutInfo, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
