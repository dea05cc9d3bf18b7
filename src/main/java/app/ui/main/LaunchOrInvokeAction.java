/*
 * Chooses its behaviour by actionId. Case 0 passes the action, wrapped in a RealmSync$wait$1$2$1
 * block, to g_2.c. Every other id calls the action on the current thread. Either way the result is
 * Unit.
 */
package app.ui.main;

import jn.a0_2;
import jn.g_2;
import jn.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 launches the wrapped function in a global coroutine; any other action invokes it directly.
 */
public final class LaunchOrInvokeAction implements Function0 {
    public final int actionId;
    public final Function0 action;

    /**
     * The function comes before the id here, the reverse of LaunchOrRunAction's constructor.
     */
    public LaunchOrInvokeAction(Function0 function0, int i) {
        this.actionId = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                p0_2 globalScope = p0_2.a;
                a0_2 dispatchers = a0_2.a;
                g_2.c(globalScope, on.t_2.a, null, new RealmSync$wait$1$2$1(this.action, null), 2);
                return Unit.INSTANCE;
            // Any id other than 0 takes this branch, not only 1.
            default:
                // The action's own return value is dropped and Unit is returned instead.
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
