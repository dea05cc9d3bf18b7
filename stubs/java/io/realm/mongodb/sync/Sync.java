// Stand-in for Realm Java's io.realm.mongodb.sync.Sync: hands out the session of each synced realm path.
package io.realm.mongodb.sync;

import io.realm.mongodb.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Sync {

    private static final Map<String, SyncSession> SESSIONS = new ConcurrentHashMap<>();

    private final App app;

    public Sync(App app) {
        this.app = app;
    }

    public SyncSession getSession(SyncConfiguration syncConfiguration) {
        if (syncConfiguration == null) {
            throw new IllegalArgumentException("A non-empty 'syncConfiguration' is required.");
        }
        return SESSIONS.computeIfAbsent(syncConfiguration.getPath(), path -> new SyncSession(syncConfiguration));
    }

    public App getApp() {
        return app;
    }
}
