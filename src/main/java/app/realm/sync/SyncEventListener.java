/*
 * Contract with two no-argument callbacks, onStarted and onFinished, for sync events.
 */
package app.realm.sync;

public interface SyncEventListener {
    void onStarted();

    void onFinished();
}
