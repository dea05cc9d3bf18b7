package app.handler;

import disposal.Disposable;

public final class RunnableDisposable implements Disposable {
    public final Runnable kImageLabelPadding;
    public final ExplanationViewModel kImageSize;

    public RunnableDisposable(ExplanationViewModel dispatcher, Runnable runnable) {
        this.kImageSize = dispatcher;
        this.kImageLabelPadding = runnable;
    }

    @Override // disposal.Disposable
    public final void dispose() {
        // Cancels only pending posts of this runnable; a run already started is unaffected, and
        // repeated calls do nothing.
        this.kImageSize.handler.removeCallbacks(this.kImageLabelPadding);
    }
}
