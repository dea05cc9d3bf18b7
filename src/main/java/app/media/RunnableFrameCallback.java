/*
 * Frame callback that ignores the frame timestamp and simply runs the wrapped Runnable each time
 * doFrame is called.
 */
package app.media;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
