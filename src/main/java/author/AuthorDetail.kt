/*
 * Immutable value for an author's detail screen: names, bio text and title, links, specialisms, a
 * header model, and plan and standalone workout summaries wrapped as ContentAdapter items.
 */
package author

import app.summary.PlanSummary
import app.summary.WorkoutSummary
import app.ui.collapse.ContentAdapter

data class AuthorDetail(
        val name: String,
        val shortName: String,
        val athleteBio: String,
        val athleteBioTitle: String,
        val plans: List<ContentAdapter.Item<PlanSummary>>,
        val standaloneWorkouts: List<ContentAdapter.Item<WorkoutSummary>>,
        val links: List<String>,
        val specialisms: List<String>,
        val header: AuthorDetailHeader
)
