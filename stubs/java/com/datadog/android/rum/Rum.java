// Stand-in for the Datadog Android SDK's com.datadog.android.rum.Rum: enable() registers the RUM monitor of the
// default core (GlobalRumMonitor.get() returns it); its errors go to logcat. Without an initialized core, or with a
// blank application id, it only logs an error, as the SDK does.
package com.datadog.android.rum;

import android.util.Log;

import com.datadog.android.Datadog;

import java.util.Map;

public final class Rum {

    private Rum() {
    }

    public static void enable(RumConfiguration rumConfiguration) {
        if (!Datadog.isInitialized()) {
            Log.e("Datadog", "No SDK instance; RUM feature won't be enabled.");
            return;
        }
        if (rumConfiguration.applicationId.trim().isEmpty()) {
            Log.e("Datadog", "The RUM application id is blank; RUM feature won't be enabled.");
            return;
        }
        GlobalRumMonitor.register(new LogcatRumMonitor());
    }

    static final class LogcatRumMonitor implements RumMonitor {
        @Override
        public void addError(String message, RumErrorSource source, Throwable throwable, Map<String, ?> attributes) {
            Log.e("Datadog", "[RUM " + source + "] " + message + " " + attributes, throwable);
        }
    }
}
