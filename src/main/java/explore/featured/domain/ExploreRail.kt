package explore.featured.domain

import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType

public data class ExploreRail(
  val id: String,
  val title: String,
  val style: ContentType,
  val items: List<ExploreItem>,
)

/** The rail's style as the home sections lay it out; single-item rails lay out as rails. */
val ExploreRail.type: content.ContentType
  get() = if (style == ContentType.Grid) content.ContentType.Grid else content.ContentType.Rail
