/*
 * Flat model of one explore card, filled by the plan and workout mappers; defaults leave the
 * optional fields null, show the CTA button and mark the card unbookmarked.
 */
package explore.featured.domain

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import app.plan4.TeaserDataModel
import java.net.URL

public data class ExploreItem(
  val id: String,
  val contentId: String,
  val name: String,
  val imageUrl: URL,
  val author: String? = null,
  val contentType: String,
  val duration: Int? = null,
  val level: WorkoutLevel? = null,
  val tag: String? = null,
  val action: TeaserDataModel.Cta? = null,
  val subtitle: String? = null,
  val showCtaButton: Boolean = true,
  val isBookmarked: Boolean = false,
)
