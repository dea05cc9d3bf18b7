/*
 * Holds one search's authors, plan previews and matched workout overviews; the authors and plans
 * are the unfiltered fetched lists.
 */
package app.search.data

import app.plan4.PlanPreviewDataModel
import app.plan4.WorkoutOverviewDataModel
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

data class SearchResult(
        val authors : List<AuthorImageDataModel>,
        val plans : List<PlanPreviewDataModel>,
        val workoutOverview: List<WorkoutOverviewDataModel>
)
