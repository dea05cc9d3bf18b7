// Stand-in for the mParticle Android SDK's event (see MParticle.java): name, type and custom attributes.
package com.mparticle;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the name, type and custom attributes, while the SDK's event also carries a duration,
 * a category and more.
 */
public class MPEvent {
    private final String eventName;
    private final MParticle.EventType eventType;
    private final Map<String, String> customAttributes;

    private MPEvent(Builder builder) {
        eventName = builder.eventName;
        eventType = builder.eventType;
        customAttributes = builder.customAttributes;
    }

    public String getEventName() {
        return eventName;
    }

    public MParticle.EventType getEventType() {
        return eventType;
    }

    public Map<String, String> getCustomAttributeStrings() {
        return customAttributes;
    }

    public static class Builder {
        private final String eventName;
        private final MParticle.EventType eventType;
        private Map<String, String> customAttributes = new HashMap<>();

        public Builder(String eventName, MParticle.EventType eventType) {
            this.eventName = eventName;
            this.eventType = eventType;
        }

        public Builder customAttributes(Map<String, String> attributes) {
            customAttributes = new HashMap<>(attributes);
            return this;
        }

        public MPEvent build() {
            return new MPEvent(this);
        }
    }
}
