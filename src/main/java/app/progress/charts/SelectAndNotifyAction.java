/*
 * Sends the OnClickBarLineTooltip event and then runs a second callback.
 */
package app.progress.charts;

import app.progress2.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAndNotifyAction implements Function0 {

    public final Function1 onSelect;

    public final Function0 onConfirm;

    public SelectAndNotifyAction(Function1 function1, Function0 function0) {
        this.onSelect = function1;
        this.onConfirm = function0;
    }

    @Override
    public final Object invoke() {
        // The event goes first, so if that handler throws, onConfirm is not called. The same
        // singleton INSTANCE is sent on every call.
        this.onSelect.invoke(ProgressEvent.OnClickBarLineTooltip.INSTANCE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
