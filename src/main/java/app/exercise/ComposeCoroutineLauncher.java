/*
 * Zero-argument action bound to one input box. On invoke it builds a new
 * SetInputBoxKt.FocusInputJob from the captured set, scroll state, scope, density, value state,
 * callback, input focus and focus controller. It hands that job to jn.g_2.c along with the same
 * scope, then returns Unit without reading any result of that call.
 */
package app.exercise;

import A.B0_2;

import X.q0_2;

import app.workout.session2.InputFocus;

import jn.J_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking2.TrackingSet;

public final class ComposeCoroutineLauncher implements Function0 {

    public final J_2 scope;
    public final TrackingSet trackingSet;
    public final B0_2 scrollState;
    public final b1.d_2 density;
    public final q0_2 valueState;
    public final Ql.n_2 callback;
    public final InputFocus inputFocus;
    public final o0.k_2 focusController;

    public ComposeCoroutineLauncher(J_2 scope, TrackingSet trackingSet, B0_2 scrollState, b1.d_2 density,
            q0_2 valueState, Ql.n_2 callback, InputFocus inputFocus, o0.k_2 focusController) {
        this.scope = scope;
        this.trackingSet = trackingSet;
        this.scrollState = scrollState;
        this.density = density;
        this.valueState = valueState;
        this.callback = callback;
        this.inputFocus = inputFocus;
        this.focusController = focusController;
    }

    @Override
    public final Object invoke() {
        InputFocus inputFocus = this.inputFocus;
        o0.k_2 focusController = this.focusController;
        TrackingSet trackingSet = this.trackingSet;
        B0_2 scrollState = this.scrollState;
        J_2 scope = this.scope;
        b1.d_2 density = this.density;
        q0_2 valueState = this.valueState;
        Ql.n_2 callback = this.callback;
        // The scope is passed twice, once as the first argument of jn.g_2.c and once inside the
        // job. The job's last constructor argument is null, and so are the two middle arguments of
        // the call.
        jn.g_2.c(scope, null, null, new SetInputBoxKt.FocusInputJob(trackingSet, scrollState, scope, density,
                valueState, callback, inputFocus, focusController, null), 3);
        return Unit.INSTANCE;
    }
}
