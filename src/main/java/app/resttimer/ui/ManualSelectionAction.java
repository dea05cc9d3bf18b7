/*
 * Selects the manual rest timer mode. Each invocation passes RestTimerMode.Manual to the stored
 * selection callback and returns Unit.
 */
package app.resttimer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timer.RestTimerMode;

public final class ManualSelectionAction implements Function0 {
    public final Function1 $onSelect;

    public ManualSelectionAction(Function1 $onSelect) {
        this.$onSelect = $onSelect;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(RestTimerMode.Manual);
        return Unit.INSTANCE;
    }
}
