package analytics

/** The tracker the progress screen reports its taps to. */
typealias ProgressAnalytics = app.tracking.events.EventTracker
