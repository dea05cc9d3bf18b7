// Stand-in for the mParticle Android SDK's identity success callback (see ../MParticle.java).
package com.mparticle.identity;

public interface TaskSuccessListener {
    void onSuccess(IdentityApiResult result);
}
