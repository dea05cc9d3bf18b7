package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Intrinsics

// Null-checks both value/name pairs before handing out the tracker's analytics instance.
fun checkedAnalytics(
    value: String?,
    name: String?,
    otherValue: String?,
    otherName: String?,
    tracker: FirebaseAnalyticsTracker,
): FirebaseAnalytics {
    Intrinsics.checkNotNullParameter(value, name)
    // Both checks run before tracker.analytics is read, so a null value throws first, reporting
    // its paired name.
    Intrinsics.checkNotNullParameter(otherValue, otherName)
    return tracker.analytics
}
