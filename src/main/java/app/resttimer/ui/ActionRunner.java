/*
 * Runs the wrapped callback each time it is invoked, discards whatever it returns and reports Unit
 * instead.
 */
package app.resttimer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Unit> {
    public final Function0 $onCentralAction;

    public ActionRunner(Function0 $onCentralAction) {
        this.$onCentralAction = $onCentralAction;
    }

    @Override
    public final Unit invoke() {
        this.$onCentralAction.invoke();
        return Unit.INSTANCE;
    }
}
