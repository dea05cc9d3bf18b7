// Stand-in for the mParticle Android SDK's identity request (see ../MParticle.java): the identities a login or modify carries.
package com.mparticle.identity;

import com.mparticle.MParticle;

import java.util.HashMap;
import java.util.Map;

public class IdentityApiRequest {
    private final Map<MParticle.IdentityType, String> userIdentities;

    private IdentityApiRequest(Builder builder) {
        userIdentities = new HashMap<>(builder.userIdentities);
    }

    public Map<MParticle.IdentityType, String> getUserIdentities() {
        return userIdentities;
    }

    public static Builder withEmptyUser() {
        return new Builder();
    }

    public static class Builder {
        private final Map<MParticle.IdentityType, String> userIdentities = new HashMap<>();

        public Builder email(String email) {
            return userIdentity(MParticle.IdentityType.Email, email);
        }

        public Builder customerId(String customerId) {
            return userIdentity(MParticle.IdentityType.CustomerId, customerId);
        }

        public Builder userIdentity(MParticle.IdentityType type, String value) {
            userIdentities.put(type, value);
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest(this);
        }
    }
}
