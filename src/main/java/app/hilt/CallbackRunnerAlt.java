/*
 * Runs the wrapped Function0 whenever invoked and hands back Unit in place of whatever that
 * callback itself returned.
 */
package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnerAlt implements Function0 {
    public final Function0 callback;

    public CallbackRunnerAlt(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
