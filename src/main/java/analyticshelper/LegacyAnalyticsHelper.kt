package analyticshelper

/** The app's analytics sink, as the 66-day challenge view models name it. */
typealias LegacyAnalyticsHelper = app.analytics.AnalyticsEventSink
