/*
 * Lets a ComposeView's composition be torn down through a plain Function0: invoking it calls
 * disposeComposition on the stored view and returns Unit.
 */
package app.hilt;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ComposeViewDisposeCallback implements Function0 {
    public final ComposeView composeView;

    public ComposeViewDisposeCallback(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        this.composeView.disposeComposition();
        return Unit.INSTANCE;
    }
}
