/*
 * Runnable that tells every authentication listener registered on the App, in list order, that the
 * given user logged in.
 */
package app.realm.sync;

import io.realm.mongodb.App;
import io.realm.mongodb.AuthenticationListener;
import io.realm.mongodb.User;

public final class StartedListenersNotifier implements Runnable {
    public final App owner;
    public final User user;

    public StartedListenersNotifier(App owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final void run() {
        // With no registered listeners the loop does nothing.
        for (AuthenticationListener listener : owner.authListeners) {
            listener.loggedIn(user);
        }
    }
}
