package app.plan.preview

/**
 * Groups the view ids of one preview; only the repeat id may be null.
 */
data class PlanPreviewSectionsIds(
    val headerId: Int,
    val circleViewID: Int,
    val cellIds: List<Int>,
    val repeatViewId: Int?
)
