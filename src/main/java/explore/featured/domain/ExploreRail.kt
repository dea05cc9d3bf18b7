package explore.featured.domain

import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType

public data class ExploreRail(
  val id: String,
  val title: String,
  val style: ContentType,
  val items: List<ExploreItem>,
)
