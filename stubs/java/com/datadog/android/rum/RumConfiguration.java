// Stand-in for the Datadog Android SDK's com.datadog.android.rum.RumConfiguration: the RUM application id and
// sample rates (built by RumConfiguration.Builder).
package com.datadog.android.rum;

public final class RumConfiguration {

    public final String applicationId;
    /**
     * This stub only stores the sample rates, and Rum.enable here ignores them. The SDK samples
     * sessions by this rate.
     */
    public final float sessionSampleRate;
    public final float telemetrySampleRate;

    RumConfiguration(String applicationId, float sessionSampleRate, float telemetrySampleRate) {
        this.applicationId = applicationId;
        this.sessionSampleRate = sessionSampleRate;
        this.telemetrySampleRate = telemetrySampleRate;
    }

    public static final class Builder {
        private final String applicationId;
        private float sessionSampleRate = 100f;
        private float telemetrySampleRate = 20f;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public Builder setSessionSampleRate(float sampleRate) {
            this.sessionSampleRate = sampleRate;
            return this;
        }

        public Builder setTelemetrySampleRate(float sampleRate) {
            this.telemetrySampleRate = sampleRate;
            return this;
        }

        public RumConfiguration build() {
            return new RumConfiguration(applicationId, sessionSampleRate, telemetrySampleRate);
        }
    }
}
