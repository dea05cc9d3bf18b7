/*
 * Resolves a workout collection entry into a Collection, reading only the enUs locale of each
 * field. resolve gives up with null when the image, hero image or items field is absent or its
 * asset yields no uri. Otherwise each linked item is looked up once as a rail and once as a
 * teaser, and optional texts fall back to empty strings.
 */
package com.gartedor.fitness.cms.contentful.model

import app.core.contentful.resolve.ContentfulResolvable
import app.core.contentful.resolve.ContentfulStore
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser
import com.gartedor.fitness.common.model.Collection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@JsonClass(generateAdapter = true)
data class ContentfulWorkoutCollection(
    @Json(name = "title")
    val title: ContentfulLocalisedField<String>,
    @Json(name = "subtitle")
    val subtitle: ContentfulLocalisedField<String>?,
    @Json(name = "image")
    val image: ContentfulLocalisedField<AssetLink>?,
    @Json(name = "heroImage")
    val heroImage: ContentfulLocalisedField<AssetLink>?,
    @Json(name = "aboutTitle")
    val aboutTitle: ContentfulLocalisedField<String>?,
    @Json(name = "aboutDescription")
    val aboutDescription: ContentfulLocalisedField<String>?,
    @Json(name = "items")
    val items: ContentfulLocalisedField<List<ContentfulEntryLink>>?
) : ContentfulResolvable<Collection> {

    /**
     * Example: with four item links, where two look up as rails and one as a teaser, the result
     * holds two rails and one teaser, each list in link order.
     */
    override fun resolve(id: String, store: ContentfulStore): Collection? {
        val imageUrl = image?.enUs?.resolve(store)?.data?.uri ?: return null
        val heroImageUrl = heroImage?.enUs?.resolve(store)?.data?.uri ?: return null
        // A missing items field drops the whole collection, but an empty list still yields a
        // Collection with no rails or teasers.
        val items = items ?: return null
        // Items that do not resolve to a rail or a teaser are skipped.
        val rails = items.enUs
            .mapNotNull { store.resolveEntry(it.sys.id, ContentfulCollectionRail::class.java) as Collection.Rail? }
        val teasers = items.enUs
            .mapNotNull { store.resolveEntry(it.sys.id, ContentfulTeaser::class.java) as FitnessStoreTeaser? }
        // URL throws MalformedURLException when a resolved uri is not a valid URL, so a bad asset
        // uri fails here rather than returning null.
        return Collection(
            id = id,
            title = title.enUs,
            tagline = subtitle?.enUs ?: "",
            image = URL(imageUrl),
            heroImage = URL(heroImageUrl),
            aboutTitle = aboutTitle?.enUs ?: "",
            aboutBody = aboutDescription?.enUs ?: "",
            rails = rails,
            teasers = teasers
        )
    }

    companion object {
        /**
         * Content type name for workout collection entries.
         */
        const val contentType = "workoutCollection"
    }
}
