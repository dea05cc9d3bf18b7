package app.realm.sync;

import io.realm.mongodb.User;

public final class StartedListenersNotifier implements Runnable {
    public final SyncClient owner;

    public StartedListenersNotifier(SyncClient owner, User user) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Calls onStarted on every listener in iteration order. With no listeners registered,
        // nothing happens.
        for (SyncEventListener listener : owner.listeners) {
            listener.onStarted();
        }
    }
}
