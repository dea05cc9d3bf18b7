// Stand-in for the mParticle Android SDK's user (see com/mparticle/MParticle.java): its mParticle id.
package com.mparticle.identity;

public class MParticleUser {
    private final long id;

    public MParticleUser(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
