// Stand-in for the mParticle Android SDK's alias request (see ../MParticle.java): joins a previous user to the new one.
package com.mparticle.identity;

public class AliasRequest {
    private final MParticleUser previousUser;
    private final MParticleUser newUser;

    private AliasRequest(MParticleUser previousUser, MParticleUser newUser) {
        this.previousUser = previousUser;
        this.newUser = newUser;
    }

    public static Builder builder(MParticleUser previousUser, MParticleUser newUser) {
        return new Builder(previousUser, newUser);
    }

    public static class Builder {
        private final MParticleUser previousUser;
        private final MParticleUser newUser;

        Builder(MParticleUser previousUser, MParticleUser newUser) {
            this.previousUser = previousUser;
            this.newUser = newUser;
        }

        public AliasRequest build() {
            return new AliasRequest(previousUser, newUser);
        }
    }
}
