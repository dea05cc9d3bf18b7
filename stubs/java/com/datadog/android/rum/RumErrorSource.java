// Stand-in for the Datadog Android SDK's com.datadog.android.rum.RumErrorSource: where a RUM error came from.
package com.datadog.android.rum;

public enum RumErrorSource {
    NETWORK, SOURCE, CONSOLE, LOGGER, AGENT, WEBVIEW
}
