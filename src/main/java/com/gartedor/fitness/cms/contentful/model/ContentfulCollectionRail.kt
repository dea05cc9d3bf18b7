/*
 * CMS rail entry that resolves into the app's Collection.Rail. Each linked entry id is looked up
 * in the content store as a workout summary and paired with a string stored under the same id,
 * which fills the first session id. Links with no summary are dropped from the items but stay in
 * railItemIds. Missing subtitle and style fall back to an empty string and RailStyle.Rail.
 */
package com.gartedor.fitness.cms.contentful.model

import cms.content.store.api.ContentStore
import cms.content.store.api.Resolvable
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.model.Collection
import com.gartedor.fitness.common.model.Collection.Rail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentfulCollectionRail(
    @Json(name = "title")
    val title: ContentfulLocalisedField<String>,
    @Json(name = "subtitle")
    val subtitle: ContentfulLocalisedField<String?>?,
    @Json(name = "items")
    val items: ContentfulLocalisedField<List<ContentfulEntryLink>>,
    @Json(name = "style")
    val style: ContentfulLocalisedField<RailStyle>?
) : Resolvable<Rail> {

    companion object {
        /**
         * CMS content type identifier for this entry kind.
         */
        const val contentType = "collectionRail"
    }

    override fun resolve(id: String, store: ContentStore): Rail {
        val entries = items.enUs.map {
            // Read before the summary lookup, and replaced by an empty string below when absent.
            val firstSessionId = store.getString(it.sys.id)
            // A null lookup maps to null and is removed by filterNotNull, so items can be shorter
            // than the links.
            store.get(id = it.sys.id, klass = ContentfulWorkoutSummary::class.java)
                ?.let { item ->
                    Collection.Item(
                        item.id, item.name, item.imageUrl, item.author, firstSessionId ?: "",
                        item.duration, item.level)
                }
        }
            .filterNotNull()

        // Example: three links with one summary missing give two items but three railItemIds, kept
        // in link order.
        return Rail(
            id = id,
            title = title.enUs,
            subtitle = subtitle?.enUs ?: "",
            items = entries,
            style = style?.enUs ?: RailStyle.Rail,
            railItemIds = items.enUs.map { it.sys.id },
        )
    }
}
