package app.realm.sync;

import io.realm.internal.network.NetworkRequest;
import io.realm.mongodb.User;

public final class UserNetworkTask extends io.realm.internal.network.e_2 {
    public final User user;

    public UserNetworkTask(User user) {
        this.user = user;
    }

    @Override
    public final void execute(NetworkRequest<Void> asyncRequest) {
        User user = this.user;
        // The outcome is delivered through asyncRequest, not returned from execute.
        User.a(user.b.a.b, user.a.a, asyncRequest);
    }
}
