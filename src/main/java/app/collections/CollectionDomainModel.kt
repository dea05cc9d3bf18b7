/*
 * Collection screen data: header text, two image URLs, about text, rails and optional teasers.
 */
package app.collections

import java.net.URL

data class CollectionDomainModel(
    val name: String,
    val subtitle: String,
    val imageUrl: URL,
    val heroImageUrl: URL,
    val aboutContent: String,
    val rails: List<CollectionRailDomainModel>,
    val teasers: List<CollectionTeaserDomainModel>?,
)
