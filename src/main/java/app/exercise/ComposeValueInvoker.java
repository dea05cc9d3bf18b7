/*
 * Adapts a three-argument callback into a zero-argument action bound to one tracking set and one
 * state holder. The state value is read at invoke time, not at construction, so each call reports
 * whatever the state holds at that moment.
 */
package app.exercise;

import X.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracking2.InputData;
import tracking2.SetIdentifier;
import tracking2.TrackingSet;

public final class ComposeValueInvoker implements Function0 {

    public final Ql.n_2 callback;
    public final TrackingSet trackingSet;
    public final q0_2 valueState;

    public ComposeValueInvoker(Ql.n_2 callback, TrackingSet trackingSet, q0_2 valueState) {
        this.callback = callback;
        this.trackingSet = trackingSet;
        this.valueState = valueState;
    }

    // Passes the set's identifier, the current state value and the set's input data to the callback
    @Override
    public final Object invoke() {
        TrackingSet trackingSet = this.trackingSet;
        SetIdentifier identifier = trackingSet.identifier;
        Object value = valueState.getValue();
        // toInputData is called anew on every invoke rather than cached.
        InputData inputData = trackingSet.toInputData();
        this.callback.invoke(identifier, value, inputData);
        return Unit.INSTANCE;
    }
}
