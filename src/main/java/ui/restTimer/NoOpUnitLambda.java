/*
 * Does nothing when invoked and returns Unit, for use as an empty callback.
 */
package ui.restTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
