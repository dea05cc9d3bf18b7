/*
 * Supplies a no-argument callback whose result is chosen once, by the int given at construction.
 */
package app.exercisenotes;

import app.compose.CompositionKey;
import imagecomponent.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns Unit.INSTANCE; every other kind returns null, which callers must handle.
 */
public final class NullFunction0 implements Function0 {
    /**
     * Never changes after construction; any value other than 0, including negatives, takes the
     * default branch.
     */
    public final int kind;

    public NullFunction0(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Reading this static field first initializes AppConstants if that has not yet
                // happened.
                CompositionKey compositionKey = AppConstants.compositionKey;
                return null;
        }
    }
}
