// Stand-in for the Datadog Android SDK's com.datadog.android.rum.GlobalRumMonitor: holds the RUM monitor of the
// default core; get() before Rum.enable() gives a monitor that drops everything, as the SDK's no-op monitor does.
package com.datadog.android.rum;

import java.util.Map;

public final class GlobalRumMonitor {

    private static final RumMonitor NO_OP = new RumMonitor() {
        @Override
        public void addError(String message, RumErrorSource source, Throwable throwable, Map<String, ?> attributes) {
        }
    };

    private static RumMonitor monitor;

    private GlobalRumMonitor() {
    }

    static synchronized boolean register(RumMonitor rumMonitor) {
        if (monitor != null) {
            return false;
        }
        monitor = rumMonitor;
        return true;
    }

    public static synchronized boolean isRegistered() {
        return monitor != null;
    }

    public static synchronized RumMonitor get() {
        return monitor != null ? monitor : NO_OP;
    }
}
