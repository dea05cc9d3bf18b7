package app.train2

/** The feature toggle the train screen reads: whether tracking (weight, reps, time) can be chosen. */
interface TrainingFeatureToggle {
    fun isTrackingViewEnabled(): Boolean

    /** The same toggle, as the rest-timer sheet reads it for its footer's set/rep row. */
    fun isEnabled(): Boolean = isTrackingViewEnabled()
}
