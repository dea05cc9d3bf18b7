/*
 * Holds a callback and calls it only when this object is invoked, returning Unit rather than the
 * callback's result.
 */
package app.resttimer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final Function0 $onCentralAction;

    public DeferredActionRunner(Function0 $onCentralAction) {
        this.$onCentralAction = $onCentralAction;
    }

    @Override
    public final Object invoke() {
        this.$onCentralAction.invoke();
        return Unit.INSTANCE;
    }
}
