/*
 * Single Function0 class with two roles chosen by variant, where target holds either a ComposeView
 * or another Function0.
 */
package app.hilt;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class SwitchedCallback implements Function0 {
    public final int variant;
    public final Object target;

    public SwitchedCallback(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.variant;
        Object value = this.target;
        // Variant 0 disposes the view's composition; any other variant runs the wrapped callback.
        switch (kind) {
            // Target must be a ComposeView here, or the cast throws ClassCastException.
            case 0:
                ((ComposeView) value).disposeComposition();
                return Unit.INSTANCE;
            // Every nonzero variant, e.g. 1 or 5, treats target as a Function0 and drops its
            // result.
            default:
                ((Function0) value).invoke();
                return Unit.INSTANCE;
        }
    }
}
