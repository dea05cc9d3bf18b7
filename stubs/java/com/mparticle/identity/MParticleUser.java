// Stand-in for the mParticle Android SDK's user (see com/mparticle/MParticle.java): its mParticle id.
package com.mparticle.identity;

import java.util.HashMap;
import java.util.Map;

public class MParticleUser {
    private final long id;
    private final Map<String, Object> userAttributes = new HashMap<>();

    public MParticleUser(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public Map<String, Object> getUserAttributes() {
        return userAttributes;
    }

    public void setUserAttributes(Map<String, Object> attributes) {
        userAttributes.clear();
        userAttributes.putAll(attributes);
    }

    /**
     * Always true here, unlike the SDK, which returns false for rejected attributes.
     */
    public boolean setUserAttribute(String key, Object value) {
        userAttributes.put(key, value);
        return true;
    }
}
