/*
 * Adapts a Choreographer to the Executor interface: each submitted Runnable is wrapped in a
 * RunnableFrameCallback and runs once, on the next frame the choreographer dispatches.
 */
package app.media;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // A fresh callback per call, so submitting the same runnable twice posts two callbacks and
        // runs it twice.
        RunnableFrameCallback frameCallback = new RunnableFrameCallback(runnable);
        choreographer.postFrameCallback(frameCallback);
    }
}
