/*
 * Groups bookmarked workouts, authors and plans; each list defaults to empty, so a missing
 * category needs no null check.
 */
package bookmark

import app.plan4.PlanPreviewDataModel
import app.plan4.WorkoutOverviewDataModel
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

data class BookmarkListDataModel(
    val workouts: List<WorkoutOverviewDataModel> = emptyList(),
    val authors: List<AuthorImageDataModel> = emptyList(),
    val plans: List<PlanPreviewDataModel> = emptyList(),
)
