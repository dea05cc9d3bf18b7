/*
 * Maps author data models one-to-one to athlete summaries, keeping the input order.
 */
package explore.usecase

import app.explore.adapter.AthleteAdapter.AthleteSummary
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

object AuthorMapper {
    /**
     * Converts list of [AuthorImageDataModel] to [AthleteSummary]
     */
    fun toAthleteModels(authors: List<AuthorImageDataModel>): List<AthleteSummary> {
        return authors.map {
            AthleteSummary(
                id = it.id,
                imageUrl = it.image,
                title = it.name,
                authorType = it.authorType,
                specialism = it.specialisms.getOrNull(0)
            )
        }
    }
}
