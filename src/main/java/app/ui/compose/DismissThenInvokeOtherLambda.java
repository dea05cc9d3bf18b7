/*
 * Sets visible to false before calling onConfirm, so the state is false by the time the callback
 * runs; returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenInvokeOtherLambda implements Function0 {
    public final Function0 onConfirm;
    public final MutableState visible;

    public DismissThenInvokeOtherLambda(Function0 function, MutableState state) {
        this.onConfirm = function;
        this.visible = state;
    }

    @Override
    public final Object invoke() {
        Boolean hidden = Boolean.FALSE;
        visible.setValue(hidden);
        onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
