/*
 * Holds the summary fields of a Contentful athlete entry and turns them into an Author through
 * resolve. Both image links must resolve to URLs in the store. The author type is read from the
 * full ContentfulAthlete stored under the same id.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.Author
import cms.sync.store.resolve.Resolvable
import cms.sync.store.resolve.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@JsonClass(generateAdapter = true)
data class ContentfulAthleteOverview(
    @Json(name = "name")
    val name: ContentfulLocalisedField<String>,

    @Json(name = "shortName")
    val shortName: ContentfulLocalisedField<String>?,

    @Json(name = "about")
    val about: ContentfulLocalisedField<String>,

    @Json(name = "image")
    val image: ContentfulLocalisedField<AssetLink>,

    @Json(name = "heroImage")
    val heroImage: ContentfulLocalisedField<AssetLink>,
) : Resolvable<Author> {
    override fun resolve(id: String, store: Store): Author? {
        // If either image fails to resolve, the whole author is null rather than partial.
        val imageUrl = image.enUs.resolveUrl(store) ?: return null
        val heroImageUrl = heroImage.enUs.resolveUrl(store) ?: return null
        // If the athlete or its type is missing, the type falls back to AuthorType.Athlete instead
        // of failing.
        val athlete = store.load(id, ContentfulAthlete::class.java)

        // shortName falls back to the name's value when absent, and URL throws if a resolved
        // string is malformed.
        return Author(
            id = id,
            name = name.enUs,
            shortName = shortName?.value ?: name.value,
            image = URL(imageUrl),
            heroImage = URL(heroImageUrl),
            type = athlete?.type?.value ?: Author.AuthorType.Athlete,
        )
    }
}
