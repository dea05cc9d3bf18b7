package app.ui.widgets;

import app.events.Throttle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchDeferredAction implements Function0 {
    public final Function0 action;
    public final Throttle launcher;

    public LaunchDeferredAction(Throttle throttle, Function0 action) {
        this.launcher = throttle;
        this.action = action;
    }

    public final Object invoke() {
        final Function0 action = this.action;
        // The action is wrapped in WorkoutCompletedAction kind 0, which skips a null action instead
        // of throwing.
        this.launcher.throttle(new WorkoutCompletedAction(0, action));
        return Unit.INSTANCE;
    }
}
