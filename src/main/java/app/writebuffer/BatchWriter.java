package app.writebuffer;

import scheduling.Scheduler;
import storage.Storage;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps pending key-value writes in a standard and a large buffer and schedules their flushes
 * through the store.
 */
public final class BatchWriter {
    public final PendingBuffer largeBuffer;
    public final PendingBuffer standardBuffer;

    public final FlushTracker tracker;
    public final AtomicMarkableReference<String> flushMarker;

    public String cacheKey;

    public final BufferStore store;
    public final Scheduler scheduler;

    public BatchWriter(String cacheKey, Storage prefs, Scheduler scheduler) {
        standardBuffer = new PendingBuffer(false);
        largeBuffer = new PendingBuffer(true);
        tracker = new FlushTracker();
        flushMarker = new AtomicMarkableReference<>(null, false);
        this.cacheKey = cacheKey;
        this.store = new BufferStore(prefs);
        this.scheduler = scheduler;
    }

    /**
     * One buffer plus its pending-flush slot. At most one MapFlush is scheduled per buffer at a
     * time.
     */
    public final class PendingBuffer {
        public final boolean large;
        public final AtomicMarkableReference<WriteBuffer> bufferRef;
        public final AtomicReference<Callable<Void>> pendingFlush;
        final BatchWriter owner = BatchWriter.this;

        public PendingBuffer(boolean large) {
            this.large = large;
            pendingFlush = new AtomicReference<>(null);
            // Capacity passed to WriteBuffer: 8192 for the large buffer, 1024 otherwise.
            WriteBuffer buf = new WriteBuffer(large ? 8 * 1024 : 1024);
            bufferRef = new AtomicMarkableReference<>(buf, false);
        }

        /**
         * Puts the key and value in a pending buffer and then schedules a flush task for it.
         * @return true if the value was accepted.
         */
        public final boolean put(String key, String value) {
            // MapFlush takes this same lock before reading the mark, so the add and the mark are
            // seen together.
            synchronized (this) {
                if (!bufferRef.getReference().add(key, value)) {
                    // A refused entry leaves the mark unchanged and schedules nothing.
                    return false;
                }
                bufferRef.set(bufferRef.getReference(), true);
            }
            // Schedule a flush task for this buffer if one is not already scheduled (including
            // one that is executing but may not have started snapshotting yet.)
            MapFlush mapFlushTask = new MapFlush(this);
            AtomicReference<Callable<Void>> pending = this.pendingFlush;
            // Retry only if the slot was cleared between the failed compareAndSet and the read. A
            // non-null slot means a flush is already pending.
            while (!pending.compareAndSet(null, mapFlushTask)) {
                if (pending.get() != null) {
                    // Ok, cool, the buffer will be flushed.
                    return true;
                }
            }
            scheduler.schedule(mapFlushTask);
            return true;
        }
    }
}
