// Stand-in for the Datadog Android SDK's com.datadog.android.log.Logger: a logger with a service name and
// attributes added to every entry; entries go to logcat (tagged with the service) instead of the Datadog intake.
package com.datadog.android.log;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Logger {

    private final String service;
    private final String name;
    private final boolean logcatLogsEnabled;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    Logger(String service, String name, boolean logcatLogsEnabled) {
        this.service = service;
        this.name = name;
        this.logcatLogsEnabled = logcatLogsEnabled;
    }

    public synchronized void addAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public synchronized void removeAttribute(String key) {
        attributes.remove(key);
    }

    public void log(int priority, String message, Throwable throwable, Map<String, ?> localAttributes) {
        // With logcat output off, this stub drops the entry entirely. The SDK's logger would still
        // send it to Datadog when the logs feature is enabled.
        if (!logcatLogsEnabled) {
            return;
        }
        Map<String, Object> all;
        synchronized (this) {
            all = new LinkedHashMap<>(attributes);
        }
        if (localAttributes != null) {
            all.putAll(localAttributes);
        }
        String text = (name != null ? "[" + name + "] " : "") + message + (all.isEmpty() ? "" : " " + all);
        if (throwable != null) {
            text += "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, service, text);
    }

    public static final class Builder {
        private String service = "android";
        private String name;
        private boolean logcatLogsEnabled = false;

        public Builder setService(String service) {
            this.service = service;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            this.logcatLogsEnabled = enabled;
            return this;
        }

        public Logger build() {
            return new Logger(service, name, logcatLogsEnabled);
        }
    }
}
