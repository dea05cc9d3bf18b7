/*
 * No-argument action that calls a stored function reference in one of two ways. With kind 0 it
 * passes the legacy-progress-tooltip click event to a one-argument function. With any other kind
 * it calls the target with no arguments. It always returns Unit.
 */
package app.progress.ui;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import progress.state.ProgressEvent;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final KFunction target;

    public DispatchAction(KFunction target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        KFunction target = this.target;
        switch (this.kind) {
            // The target must implement Function1 here and Function0 in the default branch, or the
            // cast fails.
            case 0:
                ((Function1)target).invoke(ProgressEvent.OnClickLegacyProgressTooltip.INSTANCE);
                break;
            default:
                ((Function0)target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
