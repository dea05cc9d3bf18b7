/*
 * A no-op zero-argument function: every call does nothing and returns Unit.
 */
package app.onboarding.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Joining66LoadingEmptyAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
