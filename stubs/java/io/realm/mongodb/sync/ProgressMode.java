// Stand-in for Realm Java's io.realm.mongodb.sync.ProgressMode.
package io.realm.mongodb.sync;

public enum ProgressMode {
    CURRENT_CHANGES,
    INDEFINITELY
}
