package app.sampling

/**
 * Decides, on each call, whether an event is kept.
 */
internal interface ExplanationView {
    fun shouldSample(): Boolean
}
