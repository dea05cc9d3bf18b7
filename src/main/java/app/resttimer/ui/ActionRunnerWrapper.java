/*
 * Forwards each invocation to the stored action, drops the action's own result and returns Unit.
 */
package app.resttimer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunnerWrapper implements Function0 {
    public final Function0 $action;

    public ActionRunnerWrapper(Function0 $action) {
        this.$action = $action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
