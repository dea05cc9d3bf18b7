/*
 * Callable that flushes a list of keys through the owning BatchWriter's store under the writer's
 * current cacheKey.
 */
package app.writebuffer;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Flush task that writes a list through the store.
 */
public final class ListFlush implements Callable {
    public final BatchWriter owner;
    public final List keys;

    public ListFlush(BatchWriter owner, List keys) {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public final Object call() {
        // cacheKey is read when the task runs, not when it is created, so a later change to it on
        // the owner applies here.
        owner.store.flushItems(owner.cacheKey, keys);
        return null;
    }
}
