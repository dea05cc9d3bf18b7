// Stand-in for the Datadog Android SDK's com.datadog.android.Datadog: initialize() registers the one default core
// (a second call only warns, as the SDK does); nothing is uploaded, the features write to logcat.
package com.datadog.android;

import android.content.Context;
import android.util.Log;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {

    static final String TAG = "Datadog";

    private static Configuration configuration;
    private static TrackingConsent trackingConsent = TrackingConsent.PENDING;

    private Datadog() {
    }

    public static synchronized void initialize(Context context, Configuration configuration,
                                               TrackingConsent trackingConsent) {
        if (Datadog.configuration != null) {
            Log.w(TAG, "The Datadog library has already been initialized.");
            return;
        }
        Datadog.configuration = configuration;
        Datadog.trackingConsent = trackingConsent;
    }

    public static synchronized boolean isInitialized() {
        return configuration != null;
    }

    public static synchronized void setTrackingConsent(TrackingConsent consent) {
        trackingConsent = consent;
    }

    /** The configuration of the default core, or null before initialize(). */
    public static synchronized Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized TrackingConsent getTrackingConsent() {
        return trackingConsent;
    }
}
