// Stand-in for the Datadog Android SDK's com.datadog.android.DatadogSite: the Datadog sites a core can send to.
// The SDK's logs module isn't served and its RUM module needs an unserved androidx.metrics build, so the app's
// Datadog calls go to this small logcat-only replacement.
package com.datadog.android;

public enum DatadogSite {
    US1, US3, US5, EU1, AP1, US1_FED
}
