/*
 * Carries one plan's preview data, as built by PlanPreviewUseCase: display strings for duration,
 * repeat and quote are already formatted, and the featured header data is kept apart.
 */
package planpreview

import android.net.Uri
import app.plan4.Day
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

data class PlanPreviewDomainModel(
    val id: String,
    val author: AuthorImageDataModel?,
    val name: String,
    val planDetails: String,
    val heroVideoUrl: Uri?,
    val tagLine: String?,
    val durationInWeeks: String,
    val days: List<Day>,
    val repeatFor: String,
    val quote: String?,
    val quoteText: String?,
    val header: PlanPreviewDomainModelHeader
)
