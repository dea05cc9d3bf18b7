package explore.featured.domain

import content.ContentType

public data class ExploreRail(
  val id: String,
  val title: String,
  val style: ContentType,
  val items: List<ExploreItem>,
)
