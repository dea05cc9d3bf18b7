/*
 * Holds one of two zero-argument actions, picked by kind, on an untyped holder. Kind 0 flips a
 * ButtonState kept in a Compose MutableState. Any other kind opens an edit on a
 * PreferencesKeyValueStore's preferences. The holder must match the kind, or the cast fails with
 * ClassCastException.
 */
package app.ui.widgets;

import app.prefs.PreferencesKeyValueStore;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableStateOrEditAction implements Function0 {

    public final Object holder;
    public final int kind;

    public EnableStateOrEditAction(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    public final Object invoke() {
        ButtonState nextState;
        int i = this.kind;
        Object obj = this.holder;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) obj;
                ButtonState currentState = (ButtonState) mutableState.getValue();
                ButtonState enabledState = ButtonState.ENABLED;
                // Only ENABLED moves to IN_PROGRESS. Every other state, IN_PROGRESS included, goes
                // back to ENABLED, so two calls starting from ENABLED end on ENABLED again.
                if (currentState == enabledState) {
                    nextState = ButtonState.IN_PROGRESS;
                } else {
                    nextState = enabledState;
                }
                mutableState.setValue(nextState);
                return Unit.INSTANCE;
            default:
                // Returns whatever edit() yields, unchanged, instead of Unit.
                return ((PreferencesKeyValueStore) obj).getPreferences().edit();
        }
    }
}
