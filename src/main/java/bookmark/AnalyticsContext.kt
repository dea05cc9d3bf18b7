package bookmark

/**
 * Where a bookmark tap happened on a preview screen; its name goes to the bookmark tracking.
 */
enum class AnalyticsContext {
    STATIC_TOP_PAGE
}
