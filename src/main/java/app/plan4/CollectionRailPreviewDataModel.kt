/*
 * Previews a rail: its title, optional subtitle, RailStyle (imported as ContentType) and item ids.
 */
package app.plan4

import com.gartedor.fitness.cms.contentful.model.RailStyle as ContentType

data class CollectionRailPreviewDataModel(
    val id: String,
    val title: String,
    val subtitle: String?,
    val style: ContentType,
    val itemsIds: List<String>
)
