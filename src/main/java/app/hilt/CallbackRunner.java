/*
 * Adapts a Function0 so invoking it runs the wrapped callback, discards that callback's result and
 * returns Unit instead.
 */
package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final Function0 callback;

    public CallbackRunner(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
