/*
 * Function0 that does nothing when invoked and just returns Unit.
 */
package app.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
