// Stand-in for Realm Java's io.realm.mongodb.sync.SyncSession: the session of a synced realm. There is no server
// here, so there is never anything to download or upload: a progress listener is told at once, on the sync thread,
// that the transfer is complete.
package io.realm.mongodb.sync;

import io.realm.mongodb.AppException;
import io.realm.mongodb.User;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SyncSession {

    private static final ExecutorService SYNC_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "RealmSyncClient");
        t.setDaemon(true);
        return t;
    });

    public interface ErrorHandler {
        void onError(SyncSession session, AppException error);
    }

    private final SyncConfiguration configuration;
    private final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();

    SyncSession(SyncConfiguration configuration) {
        this.configuration = configuration;
    }

    public SyncConfiguration getConfiguration() {
        return configuration;
    }

    public User getUser() {
        return configuration.getUser();
    }

    public void addDownloadProgressListener(ProgressMode mode, ProgressListener listener) {
        addProgressListener(mode, listener);
    }

    public void addUploadProgressListener(ProgressMode mode, ProgressListener listener) {
        addProgressListener(mode, listener);
    }

    private void addProgressListener(ProgressMode mode, ProgressListener listener) {
        if (mode == null) {
            throw new IllegalArgumentException("Non-null 'mode' required.");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Non-null 'listener' required.");
        }
        listeners.add(listener);
        SYNC_THREAD.execute(() -> {
            if (listeners.contains(listener)) {
                if (mode == ProgressMode.CURRENT_CHANGES) {
                    listeners.remove(listener);
                }
                listener.onChange(new Progress(0L, 0L));
            }
        });
    }

    public void removeProgressListener(ProgressListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
