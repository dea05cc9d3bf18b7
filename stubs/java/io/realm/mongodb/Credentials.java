// Stand-in for Realm Java's io.realm.mongodb.Credentials.
package io.realm.mongodb;

import io.realm.internal.objectstore.OsAppCredentials;

public class Credentials {

    final OsAppCredentials osCredentials;

    private Credentials(OsAppCredentials osCredentials) {
        this.osCredentials = osCredentials;
    }

    public static Credentials jwt(String jwtToken) {
        if (jwtToken == null || jwtToken.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'jwtToken' required.");
        }
        return new Credentials(OsAppCredentials.jwt(jwtToken));
    }
}
