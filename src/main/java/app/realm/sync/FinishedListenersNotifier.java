package app.realm.sync;

import io.realm.mongodb.User;

public final class FinishedListenersNotifier implements Runnable {
    public final SyncClient owner;

    public FinishedListenersNotifier(SyncClient owner, User user) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Calls onFinished on every listener in iteration order. With no listeners registered,
        // nothing happens.
        for (SyncEventListener listener : owner.listeners) {
            listener.onFinished();
        }
    }
}
