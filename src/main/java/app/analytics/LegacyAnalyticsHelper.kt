package app.analytics

/** The app's analytics helper of the 66-day challenge screens: the workout analytics tracker. */
typealias LegacyAnalyticsHelper = app.train.WorkoutAnalyticsTracker
