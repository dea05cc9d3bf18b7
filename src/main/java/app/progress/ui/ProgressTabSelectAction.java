/*
 * No-argument callback that passes the OnCalendarTap event to the captured one-argument handler
 * and returns Unit.
 */
package app.progress.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import progress.state.ProgressEvent;

public final class ProgressTabSelectAction implements Function0 {
    public final Function1 onSelect;

    public ProgressTabSelectAction(Function1 onSelect) {
        this.onSelect = onSelect;
    }

    public final Object invoke() {
        ProgressEvent.OnCalendarTap event = ProgressEvent.OnCalendarTap.INSTANCE;
        onSelect.invoke(event);
        return Unit.INSTANCE;
    }
}
