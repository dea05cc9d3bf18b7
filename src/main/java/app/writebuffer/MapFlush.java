/*
 * Flush task for a PendingBuffer: it snapshots the buffer's entries when the buffer is marked as
 * holding new writes, clears that mark, and writes the snapshot to the store outside the locks.
 */
package app.writebuffer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Flush task for a Map of writes.
 */
public final class MapFlush implements Callable {
    public final BatchWriter.PendingBuffer buffer;

    public MapFlush(BatchWriter.PendingBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final Object call() {
        // pendingFlush is cleared before snapshotting. A put that lands after this point sees
        // null, schedules a new MapFlush and is not lost; a put that lands before it is in the
        // snapshot.
        buffer.pendingFlush.set(null);
        Map snapshot = null;
        synchronized (buffer) {
            // The mark is set by put after each accepted add. An unmarked buffer has nothing new,
            // so no flush is made.
            if (buffer.bufferRef.isMarked()) {
                WriteBuffer buf = buffer.bufferRef.getReference();
                synchronized (buf) {
                    // Take an unmodifiable copy of the entries while holding the buffer's lock.
                    snapshot = Collections.unmodifiableMap(new HashMap<>(buf.map));
                }
                // The mark is cleared under the same lock that put uses, so a later add marks the
                // buffer again for the next flush.
                buffer.bufferRef.set(buffer.bufferRef.getReference(), false);
            }
        }
        if (snapshot != null) {
            // The store write runs outside both locks, so puts are not blocked while it runs.
            buffer.owner.store.flushMap(snapshot, buffer.owner.cacheKey, buffer.large);
        }
        return null;
    }
}
