package analytics

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

// Null-checks the value/name pair, then passes the bundle and event name to the tracker's analytics instance.
fun logEvent(
    value: String?,
    name: String?,
    tracker: FirebaseAnalyticsTracker,
    bundle: Bundle?,
    event: String?,
) {
    // A null value throws, reporting name, before the tracker is touched.
    Intrinsics.checkNotNullParameter(value, name)
    tracker.analytics.a(bundle, event)
}
