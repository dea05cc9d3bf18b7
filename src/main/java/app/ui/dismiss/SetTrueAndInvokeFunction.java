/*
 * Sets a Compose state to true and then calls an optional callback.
 */
package app.ui.dismiss;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAndInvokeFunction implements Function0 {

    public final Function0 onDismiss;

    public final MutableState visibleState;

    public SetTrueAndInvokeFunction(Function0 onDismiss, MutableState mutableState) {
        this.onDismiss = onDismiss;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is written before the callback runs, so the callback already sees true. It is
        // written even when it already holds true.
        this.visibleState.setValue(Boolean.TRUE);
        Function0 onDismissal = this.onDismiss;
        // A null onDismiss is allowed and simply skipped.
        if (onDismissal != null) {
            onDismissal.invoke();
        }
        return Unit.INSTANCE;
    }
}
