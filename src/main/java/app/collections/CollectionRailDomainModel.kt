/*
 * One titled rail of explore items with a content-type style and a view-all flag.
 */
package app.collections

import content.ContentType
import explore.featured.domain.ExploreItem

data class CollectionRailDomainModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val items: List<ExploreItem>,
    val showViewAll: Boolean,
    val style: ContentType,
)
