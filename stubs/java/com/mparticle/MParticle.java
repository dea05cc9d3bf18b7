// Stand-in for the mParticle Android SDK (com.mparticle:android-core, a marketing analytics service
// not used offline): the entry point with the members the app calls. No instance is started, as
// with the real SDK before start; nothing is sent anywhere.
package com.mparticle;

import com.mparticle.identity.IdentityApi;
import com.mparticle.messaging.MPMessagingAPI;

public class MParticle {
    private static final MParticle instance = null;

    private final IdentityApi identity = new IdentityApi();
    private final MPMessagingAPI messaging = new MPMessagingAPI();

    /** The kinds of event the app logs. */
    public enum EventType { Navigation, Location, Search, Transaction, UserContent, UserPreference, Social, Other, Media }

    /** The kinds of user identity the app sends. */
    public enum IdentityType { Other, CustomerId, Email, Other2, Other3 }

    /** Null until the SDK is started. */
    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identity;
    }

    public MPMessagingAPI Messaging() {
        return messaging;
    }

    /** Offline the event is dropped. */
    public void logEvent(MPEvent event) {
    }
}
