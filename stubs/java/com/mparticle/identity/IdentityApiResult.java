// Stand-in for the mParticle Android SDK's identity result (see ../MParticle.java): the user now identified and the one before.
package com.mparticle.identity;

public class IdentityApiResult {
    private final MParticleUser user;
    private final MParticleUser previousUser;

    public IdentityApiResult(MParticleUser user, MParticleUser previousUser) {
        this.user = user;
        this.previousUser = previousUser;
    }

    public MParticleUser getUser() {
        return user;
    }

    public MParticleUser getPreviousUser() {
        return previousUser;
    }
}
