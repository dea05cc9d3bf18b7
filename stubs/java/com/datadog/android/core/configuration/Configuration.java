// Stand-in for the Datadog Android SDK's com.datadog.android.core.configuration.Configuration: the client token,
// environment, variant, service and site a core is set up with (built by Configuration.Builder).
package com.datadog.android.core.configuration;

import com.datadog.android.DatadogSite;

/**
 * This stub holds only the six values below. The SDK's Configuration also carries settings such as
 * batch size, upload frequency and first-party hosts, which this stub has no builder calls for.
 */
public final class Configuration {

    public final String clientToken;
    public final String env;
    public final String variant;
    public final String service;
    public final DatadogSite site;
    public final boolean crashReportsEnabled;

    Configuration(String clientToken, String env, String variant, String service, DatadogSite site,
                  boolean crashReportsEnabled) {
        this.clientToken = clientToken;
        this.env = env;
        this.variant = variant;
        this.service = service;
        this.site = site;
        this.crashReportsEnabled = crashReportsEnabled;
    }

    public static final class Builder {
        private final String clientToken;
        private final String env;
        private final String variant;
        private final String service;
        private DatadogSite site = DatadogSite.US1;
        private boolean crashReportsEnabled = true;

        public Builder(String clientToken, String env, String variant, String service) {
            this.clientToken = clientToken;
            this.env = env;
            this.variant = variant;
            this.service = service;
        }

        public Builder useSite(DatadogSite site) {
            this.site = site;
            return this;
        }

        public Builder setCrashReportsEnabled(boolean crashReportsEnabled) {
            this.crashReportsEnabled = crashReportsEnabled;
            return this;
        }

        public Configuration build() {
            return new Configuration(clientToken, env, variant, service, site, crashReportsEnabled);
        }
    }
}
