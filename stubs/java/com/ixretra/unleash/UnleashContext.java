// Stand-in for the Unleash Java client's UnleashContext (the client is not served under the name the code uses): the
// user and app facts strategies are evaluated against, built by a Builder.
package com.ixretra.unleash;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class UnleashContext {
    private final String userId;
    private final String appName;
    private final Map<String, String> properties;

    private UnleashContext(String userId, String appName, Map<String, String> properties) {
        this.userId = userId;
        this.appName = appName;
        this.properties = Collections.unmodifiableMap(new HashMap<>(properties));
    }

    public Optional<String> getUserId() {
        return Optional.ofNullable(userId);
    }

    public Optional<String> getAppName() {
        return Optional.ofNullable(appName);
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String userId;
        private String appName;
        private final Map<String, String> properties = new HashMap<>();

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder addProperty(String name, String value) {
            properties.put(name, value);
            return this;
        }

        public UnleashContext build() {
            return new UnleashContext(userId, appName, properties);
        }
    }
}
