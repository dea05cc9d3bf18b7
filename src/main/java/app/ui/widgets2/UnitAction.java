/*
 * No-op function that returns Unit, usable wherever an empty callback is needed.
 */
package app.ui.widgets2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
