// Stand-in for the mParticle Android SDK (com.mparticle:android-core, a marketing analytics service
// not used offline): the entry point with the members the app calls. No instance is started, as
// with the real SDK before start; nothing is sent anywhere.
package com.mparticle;

import com.mparticle.identity.IdentityApi;

public class MParticle {
    private static final MParticle instance = null;

    private final IdentityApi identity = new IdentityApi();

    /** Null until the SDK is started. */
    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identity;
    }
}
