/*
 * No-argument callback that does nothing and returns Unit where a Function0 is required.
 */
package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
