/*
 * Runs a wrapped action and returns Unit, with kind deciding whether a null action is allowed.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableInvokeAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public NullableInvokeAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 optionalAction = this.action;
                // Kind 0 accepts a null action and returns Unit without calling anything.
                if (optionalAction != null) {
                    optionalAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 requiredAction = this.action;
                // Any other kind expects a non-null action; null throws NullPointerException here.
                requiredAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
