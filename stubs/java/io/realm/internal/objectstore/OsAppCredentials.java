// Stand-in for Realm Java's io.realm.internal.objectstore.OsAppCredentials: the token given to the sign-in service.
package io.realm.internal.objectstore;

public class OsAppCredentials {

    private final String provider;
    private final String token;

    private OsAppCredentials(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public static OsAppCredentials jwt(String jwtToken) {
        return new OsAppCredentials("custom-token", jwtToken);
    }

    public String getProvider() {
        return provider;
    }

    String getToken() {
        return token;
    }
}
