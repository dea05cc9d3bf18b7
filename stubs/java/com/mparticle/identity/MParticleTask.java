// Stand-in for the mParticle Android SDK's identity task (see ../MParticle.java): offline no request is sent, so it never succeeds.
package com.mparticle.identity;

public class MParticleTask<T> {
    public MParticleTask<T> addSuccessListener(TaskSuccessListener listener) {
        return this;
    }
}
