/*
 * Summarises a collection: its slug, description, image and hero URLs, and the ids of its rails.
 */
package app.plan4

import java.net.URL

data class CollectionSummaryDataModel(
    val id: String,
    val title: String,
    val slug: String,
    val aboutDescription: String,
    val imageUrl: URL,
    val heroImageUrl: URL,
    val railIds: List<String>
)
