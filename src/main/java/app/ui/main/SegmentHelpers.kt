package app.ui.main

import analytics.MultiAnalyticsTracker
import kotlin.jvm.internal.Intrinsics

// Shared helpers: appending a number and a character to a builder, and reading the tracker list
// after checking two named parameters for null.
object SegmentHelpers {
    @JvmStatic
    fun appendSegment(result: StringBuilder, count: Int, suffix: Char): String {
        result.append(count)
        result.append(suffix)
        return result.toString()
    }

    @JvmStatic
    fun fetchList(
        value: String?,
        valueName: String,
        otherValue: String?,
        otherValueName: String,
        multiAnalytics: MultiAnalyticsTracker
    ) : List<*> {
        // Each check throws with the given parameter name when its value is null, before the
        // tracker list is read.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(otherValue, otherValueName)
        return multiAnalytics.trackers
    }
}
