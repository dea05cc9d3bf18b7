/*
 * Records a plan id together with the date it was last used.
 */
package app.workoutsession

import java.util.Date

data class PlanData(
    val planId: String,
    val dateLastUsed: Date
)
