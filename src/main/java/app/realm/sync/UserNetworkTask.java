/*
 * Network request that logs the captured user out and then reports success, with no value, to the
 * given request.
 */
package app.realm.sync;

import io.realm.internal.network.NetworkRequest;
import io.realm.mongodb.User;

public final class UserNetworkTask extends NetworkRequest<Void> {
    public final User user;

    public UserNetworkTask(User user) {
        this.user = user;
    }

    @Override
    protected final Void mapSuccess(Object result) {
        return null;
    }

    @Override
    public final void execute(NetworkRequest<Void> asyncRequest) {
        User user = this.user;
        user.logOut();
        // Reached only if logOut returns normally; an exception skips the success callback.
        asyncRequest.onSuccess(null);
    }
}
