/*
 * Flush task for BatchWriter's flushMarker: it reads and clears the marker's mark under the
 * marker's lock, then calls the store only when the mark was set.
 */
package app.writebuffer;

import java.util.concurrent.Callable;

/**
 * Flush task for updates using the marked key reference.
 */
public final class MarkedKeyFlush implements Callable {
    public final BatchWriter state;

    public MarkedKeyFlush(BatchWriter state) {
        this.state = state;
    }

    @Override
    public final Object call() {
        String cacheKey = null;
        boolean shouldFlush = false;
        // Checking and clearing the mark under one lock means only one of several concurrent runs
        // sees it set and flushes.
        synchronized (state.flushMarker) {
            if (state.flushMarker.isMarked()) {
                shouldFlush = true;
                cacheKey = state.flushMarker.getReference();
                state.flushMarker.set(cacheKey, false);
            }
        }
        if (shouldFlush) {
            // Two values are passed: the writer's cacheKey and the reference read from
            // flushMarker.
            state.store.flushMarked(state.cacheKey, cacheKey);
        }
        return null;
    }
}
