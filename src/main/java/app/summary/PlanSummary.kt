/*
 * Value holding a plan's listing details, where goal and description may be absent.
 */
package app.summary

import com.gartedor.fitness.common.api.fitness.model.Goal
import java.net.URL

data class PlanSummary(
    val id: String,
    val name: String,
    val imageUrl: URL,
    val repeatForInWeeks: Int,
    val goal: Goal?,
    val numberOfDays: Int,
    val isNew: Boolean,
    val description: String?
)
