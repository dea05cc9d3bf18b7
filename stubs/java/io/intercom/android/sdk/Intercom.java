// Stand-in for the Intercom SDK's io.intercom.android.sdk.Intercom (no served version matches the code, and the real
// client needs an API key and the network): one in-memory client that keeps the logged-in user, the user hash and the
// last attributes sent, and whether the messenger is showing.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private String userId;
    private boolean loggedIn;
    private String userHash;
    private UserAttributes attributes;
    private boolean messengerVisible;

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void loginUnidentifiedUser() {
        loggedIn = true;
        userId = null;
    }

    public synchronized void loginIdentifiedUser(Registration registration) {
        loggedIn = true;
        userId = registration.getUserId();
    }

    public synchronized void setUserHash(String hash) {
        userHash = hash;
    }

    public synchronized void updateUser(UserAttributes userAttributes) {
        attributes = userAttributes;
    }

    public synchronized void displayMessenger() {
        messengerVisible = loggedIn;
    }

    /** Whether the messenger is showing (displayMessenger for a logged-in user, until hidden or logged out). */
    public synchronized boolean isMessengerVisible() {
        return messengerVisible;
    }

    public synchronized void hideIntercom() {
        messengerVisible = false;
    }

    public synchronized void logout() {
        loggedIn = false;
        userId = null;
        userHash = null;
        attributes = null;
        messengerVisible = false;
    }
}
