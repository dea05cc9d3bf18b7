// Stand-in for the Datadog Android SDK's com.datadog.android.log.LogsConfiguration (built by its Builder).
package com.datadog.android.log;

public final class LogsConfiguration {

    LogsConfiguration() {
    }

    public static final class Builder {
        public LogsConfiguration build() {
            return new LogsConfiguration();
        }
    }
}
