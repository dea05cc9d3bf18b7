// Stand-in for the Datadog Android SDK's com.datadog.android.log.Logs: enable() turns the logs feature on for the
// default core; loggers built while it's off only write to logcat when told to.
package com.datadog.android.log;

import android.util.Log;

import com.datadog.android.Datadog;

public final class Logs {

    private static boolean enabled;

    private Logs() {
    }

    public static synchronized void enable(LogsConfiguration logsConfiguration) {
        if (!Datadog.isInitialized()) {
            Log.e("Datadog", "No SDK instance; Logs feature won't be enabled.");
            return;
        }
        enabled = true;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }
}
