/*
 * Disposal handle: disposing removes any pending posts of the stored runnable from the view
 * model's handler. A run that has already started or finished is not undone.
 */
package app.handler;

import kotlinx.coroutines.DisposableHandle;

public final class RunnableDisposable implements DisposableHandle {
    public final Runnable kImageLabelPadding;
    public final ExplanationViewModel kImageSize;

    public RunnableDisposable(ExplanationViewModel dispatcher, Runnable runnable) {
        this.kImageSize = dispatcher;
        this.kImageLabelPadding = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        this.kImageSize.handler.removeCallbacks(this.kImageLabelPadding);
    }
}
