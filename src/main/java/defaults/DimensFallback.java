/*
 * No-argument Kotlin function with two behaviors chosen by kind. Kind 0 throws
 * IllegalStateException with "No Dimens provided". Any other kind reads
 * RestTimerScreen.ContentWidth, discards it and returns Unit.
 */
package defaults;

import ui.restTimer.RestTimerScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DimensFallback implements Function0 {
    public final int kind;

    public DimensFallback(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No Dimens provided".toString());
            default:
                float contentWidth = RestTimerScreen.ContentWidth;
                return Unit.INSTANCE;
        }
    }
}
