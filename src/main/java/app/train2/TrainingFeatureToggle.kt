package app.train2

/** The feature toggle the train screen reads: whether tracking (weight, reps, time) can be chosen. */
interface TrainingFeatureToggle {
    fun isTrackingViewEnabled(): Boolean
}
