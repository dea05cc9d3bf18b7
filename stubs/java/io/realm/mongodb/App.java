// Stand-in for Realm Java's io.realm.mongodb.App: the client of the sign-in service (answered locally by OsApp).
package io.realm.mongodb;

import io.realm.internal.objectstore.OsApp;
import io.realm.internal.objectstore.OsSyncUser;
import io.realm.mongodb.sync.Sync;

import java.util.LinkedHashMap;
import java.util.Map;

public class App {

    /** Public in the stand-in (package-private in Realm) so in-tree code that reads it compiles. */
    public final OsApp osApp;
    private final AppConfiguration configuration;
    private final Sync sync;
    /** Public in the stand-in (package-private in Realm) so in-tree code that notifies the listeners compiles. */
    public final java.util.List<AuthenticationListener> authListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public App(String appId) {
        this(new AppConfiguration.Builder(appId).build());
    }

    public App(AppConfiguration configuration) {
        this.configuration = configuration;
        this.osApp = new OsApp(configuration.getAppId());
        this.sync = new Sync(this);
    }

    public User currentUser() {
        OsSyncUser user = osApp.currentUser();
        return user != null ? new User(user, this) : null;
    }

    public Map<String, User> allUsers() {
        Map<String, User> users = new LinkedHashMap<>();
        for (OsSyncUser user : osApp.allUsers()) {
            users.put(user.getIdentity(), new User(user, this));
        }
        return users;
    }

    public User login(Credentials credentials) throws AppException {
        return new User(osApp.login(credentials.osCredentials), this);
    }

    public void addAuthenticationListener(AuthenticationListener listener) {
        authListeners.add(listener);
    }

    public void removeAuthenticationListener(AuthenticationListener listener) {
        authListeners.remove(listener);
    }

    public Sync getSync() {
        return sync;
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }
}
