/*
 * Implements i_2 by writing a RealmLog message for each client reset outcome: recovery attempted,
 * recovery failed with unsynced changes discarded, manual reset required, and recovery succeeded.
 */
package app.realm.sync;

import io.realm.log.RealmLog;
import io.realm.mongodb.sync.SyncSession;
import io.realm.mongodb.sync.i_2;
import io.realm.u0_2;

public final class SyncClientResetLogger implements i_2 {
    @Override
    public final void c(u0_2 error) {
        RealmLog.a("Client reset: attempting to automatically recover unsynced changes in Realm: " + error.c.c);
    }

    @Override
    public final void d(u0_2 error) {
        RealmLog.a("Client reset: couldn't recover successfully, all unsynced changes were discarded in Realm" + error.c.c);
    }

    @Override
    public final void e(SyncSession session) {
        // This outcome receives the session rather than an error, so the text appends the t value
        // of the session's configuration.
        RealmLog.d(7, null, "Client reset: manual reset required" + session.getConfiguration().t);
    }

    @Override
    public final void f(u0_2 error) {
        RealmLog.a("Client reset: successful recovered all unsynced changes in Realm: " + error.c.c);
    }
}
