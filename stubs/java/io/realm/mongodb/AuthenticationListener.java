// Stand-in for Realm Java's io.realm.mongodb.AuthenticationListener: told when a user of an App logs in or out.
package io.realm.mongodb;

public interface AuthenticationListener {
    void loggedIn(User user);

    void loggedOut(User user);
}
