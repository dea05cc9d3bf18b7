/*
 * Calls the wrapped action once per invoke and returns Unit. Kind picks between two branches that
 * behave the same.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeTwiceAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeTwiceAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 action = this.action;
                action.invoke();
                return Unit.INSTANCE;
            default:
                Function0 fallbackAction = this.action;
                // As in kind 0, there is no null check, so a null action throws
                // NullPointerException.
                fallbackAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
