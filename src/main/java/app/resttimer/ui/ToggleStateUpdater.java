package app.resttimer.ui;

import X.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tracking2.ExerciseSet;

public final class ToggleStateUpdater implements Function0 {
    public final MutableState state;
    public final Function2 variant;
    public final ExerciseSet view;

    public ToggleStateUpdater(MutableState state, Function2 variant, ExerciseSet view) {
        this.state = state;
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // The state must hold a non-null Boolean, because unboxing null throws a
        // NullPointerException.
        mutableState.setValue(!(Boolean) mutableState.getValue());
        // The value is read after the flip, so variant receives the new value together with view's
        // identifier.
        this.variant.invoke(this.view.identifier, this.state.getValue());
        return Unit.INSTANCE;
    }
}
