// Stand-in for the Datadog Android SDK's com.datadog.android.privacy.TrackingConsent.
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED, NOT_GRANTED, PENDING
}
