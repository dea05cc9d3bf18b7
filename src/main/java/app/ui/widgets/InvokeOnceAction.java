/*
 * Runs the wrapped action once and returns Unit. Both kind branches do the same thing, so kind
 * does not change the result.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOnceAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public InvokeOnceAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // There is no null check, so a null action throws NullPointerException here.
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
