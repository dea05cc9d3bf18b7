// Stand-in for Realm Java's io.realm.RealmAsyncTask: handle of an async transaction.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
