package tracking

/**
 * Tracks the user's loyalty choices on the loyalty overview.
 */
interface UiTracker {
    fun trackOptOutOfLoyalty()

    fun trackOptInToLoyalty()
}
