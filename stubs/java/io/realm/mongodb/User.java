// Stand-in for Realm Java's io.realm.mongodb.User: a user of the stand-in sign-in service.
package io.realm.mongodb;

import io.realm.internal.objectstore.OsSyncUser;

public class User {

    private final OsSyncUser osUser;
    private final App app;

    /** Public in the stand-in so in-tree code that wraps the service's user compiles. */
    public User(OsSyncUser osUser, App app) {
        this.osUser = osUser;
        this.app = app;
    }

    public String getId() {
        return osUser.getIdentity();
    }

    public String getAccessToken() {
        return osUser.getAccessToken();
    }

    public String getRefreshToken() {
        return osUser.getRefreshToken();
    }

    public boolean isLoggedIn() {
        return osUser.getState() == OsSyncUser.STATE_LOGGED_IN;
    }

    public App getApp() {
        return app;
    }

    public void logOut() {
        app.osApp.logOut(osUser);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof User && ((User) other).osUser == osUser;
    }

    @Override
    public int hashCode() {
        return osUser.hashCode();
    }

    @Override
    public String toString() {
        return "User{id=" + getId() + ", loggedIn=" + isLoggedIn() + "}";
    }
}
