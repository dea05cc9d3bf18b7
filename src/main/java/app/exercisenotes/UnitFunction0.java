/*
 * No-argument callback whose result depends on kind: kind 0 returns Kotlin's Unit, and any other
 * kind reads a shared composition key and returns null.
 */
package app.exercisenotes;

import app.compose.CompositionKey;
import imagecomponent.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction0 implements Function0 {
    public final int kind;

    public UnitFunction0(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                CompositionKey compositionKey = AppConstants.compositionKey;
                return null;
        }
    }
}
