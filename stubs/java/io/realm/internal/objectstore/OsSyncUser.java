// Stand-in for Realm Java's io.realm.internal.objectstore.OsSyncUser: a user known to the stand-in sign-in service.
package io.realm.internal.objectstore;

import java.util.UUID;

public class OsSyncUser {

    public static final byte STATE_LOGGED_OUT = 0;
    public static final byte STATE_LOGGED_IN = 1;
    public static final byte STATE_REMOVED = 2;

    private final String identity;
    private volatile String accessToken;
    private volatile String refreshToken;
    private volatile byte state = STATE_LOGGED_OUT;

    OsSyncUser(String identity) {
        this.identity = identity;
    }

    void logIn(String token) {
        accessToken = token;
        refreshToken = UUID.randomUUID().toString();
        state = STATE_LOGGED_IN;
    }

    void logOut() {
        accessToken = "";
        refreshToken = "";
        state = STATE_LOGGED_OUT;
    }

    public String getIdentity() {
        return identity;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public byte getState() {
        return state;
    }
}
