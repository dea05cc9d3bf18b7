package app.plan.preview

/**
 * Groups the view ids of one preview; only the repeat id may be null.
 */
data class PlanPreviewSectionsIds(
    val headerId: Int,
    val circleViewID: Int,
    val cellIds: List<Int>,
    val repeatViewId: Int?
) {
    /** The order the plan preview's day timeline records a day in. */
    constructor(headerId: Int, circleId: Int, repeatId: Int?, rowIds: List<Int>) :
        this(headerId, circleId, rowIds, repeatId)

    val circleId: Int get() = circleViewID
    val rowIds: List<Int> get() = cellIds
    val repeatId: Int? get() = repeatViewId
}

/** The name the plan preview's state observer gives these ids. */
typealias DaySectionIds = PlanPreviewSectionsIds
