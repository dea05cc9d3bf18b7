// Stand-in for the Intercom SDK's io.intercom.android.sdk.identity.Registration (see ../Intercom.java).
package io.intercom.android.sdk.identity;

/**
 * Keeps only the user id, not an email.
 */
public final class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
