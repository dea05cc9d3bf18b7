/*
 * Flips a boolean held in shared state, then reports the new value, together with the set's
 * identifier, to a two-argument callback.
 */
package app.resttimer.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tracking2.Set;

public final class ToggleStateUpdater implements Function0<Unit> {
    public final MutableState state;
    public final Function2 variant;
    public final Set view;

    public ToggleStateUpdater(MutableState state, Function2 variant, Set view) {
        this.state = state;
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        MutableState mutableState = this.state;
        // The state is read again after the write, so if it held false the callback receives true.
        // A null stored value throws on unboxing.
        mutableState.setValue(!(Boolean) mutableState.getValue());
        this.variant.invoke(this.view.getIdentifier(), this.state.getValue());
        return Unit.INSTANCE;
    }
}
