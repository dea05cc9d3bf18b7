// Stand-in for Realm Java's io.realm.mongodb.sync.ProgressListener.
package io.realm.mongodb.sync;

public interface ProgressListener {
    void onChange(Progress progress);
}
