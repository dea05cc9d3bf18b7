/*
 * Holds a plan's title, optional day and week counts and workout items; the no-argument
 * constructor gives empty defaults.
 */
package app.topLift.listeners

import app.resume.ResumePlanViewHolderItem

data class ProgressCreatorPlanModel(
    val title: String,
    val numberOfPlanDays: Int?,
    val numberOfWeeks: Int?,
    val workouts: List<ResumePlanViewHolderItem>
) {
    constructor() : this(
        "",
        null,
        null,
        emptyList()
    )
}
