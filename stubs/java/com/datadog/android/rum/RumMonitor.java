// Stand-in for the Datadog Android SDK's com.datadog.android.rum.RumMonitor: the calls the app makes on it.
package com.datadog.android.rum;

import java.util.Map;

public interface RumMonitor {
    void addError(String message, RumErrorSource source, Throwable throwable, Map<String, ?> attributes);
}
