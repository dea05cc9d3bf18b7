/*
 * Takes a float value and, while the Compose state holds true, switches it to false and calls an
 * optional callback.
 */
package app.ui.dismiss;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Hides the state the first time it is called and then notifies the callback.
public final class ThresholdDismissFunction implements Function1 {

    public final Function0 onThreshold;

    public final MutableState visibleState;

    public ThresholdDismissFunction(Function0 onThreshold, MutableState mutableState) {
        this.onThreshold = onThreshold;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        ((Float) it).floatValue();
        MutableState mutableState = this.visibleState;
        // The state must hold a non-null Boolean, since it is unboxed here. After one call sets it
        // false, later calls do nothing until something sets it true again, so onThreshold runs
        // once per change from true to false.
        if ((Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.FALSE);
            Function0 onDismissal = this.onThreshold;
            if (onDismissal != null) {
                onDismissal.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
