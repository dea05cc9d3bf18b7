package app.handler;

import android.os.Handler;

/**
 * Posts work on the handler it wraps; a posted runnable is cancelled through RunnableDisposable.
 */
public final class ExplanationViewModel {
    public final Handler handler;

    public ExplanationViewModel(Handler handler) {
        this.handler = handler;
    }
}
