// Stand-in for the mParticle Android SDK's identity API (see com/mparticle/MParticle.java): no user
// is identified offline, so there is no current user.
package com.mparticle.identity;

public class IdentityApi {
    private MParticleUser currentUser;

    public MParticleUser getCurrentUser() {
        return currentUser;
    }

    public MParticleTask<IdentityApiResult> login(IdentityApiRequest request) {
        return new MParticleTask<>();
    }

    public MParticleTask<IdentityApiResult> modify(IdentityApiRequest request) {
        return new MParticleTask<>();
    }

    public MParticleTask<IdentityApiResult> logout() {
        return new MParticleTask<>();
    }

    public boolean aliasUsers(AliasRequest request) {
        return false;
    }
}
