/*
 * Maps a rest-day CMS entry into a StoreTrainingPlanDay by looking up its linked images and video
 * in an EntryStore. If either image link does not resolve, the whole day resolves to null. Every
 * training field that a rest day has no data for is filled with a fixed empty, null or Beginner
 * value.
 */
package com.gartedor.fitness.cms.contentful.model

import app.content.entry.store.EntryStore
import app.content.entry.store.Resolvable
import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.net.URL

@JsonClass(generateAdapter = true)
data class ContentfulRestDay(
    @Json(name = "name") val name: ContentfulLocalisedField<String>,
    @Json(name = "image") val image: ContentfulLocalisedField<AssetLink>,
    @Json(name = "heroImage") val heroImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "heroVideo") val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>?,
    @Json(name = "description") val about: ContentfulLocalisedField<String>,
    @Json(name = "tagline") val tagLine: ContentfulLocalisedField<String>?
) : Resolvable<StoreTrainingPlanDay> {

    companion object {
        const val contentType = "rest"
    }

    override fun resolve(id: String, store: EntryStore): StoreTrainingPlanDay? {
        // Both image links are required. If either resolves to null, the day is dropped rather
        // than built with a missing picture.
        val heroImageUrl = heroImage.enUs.resolve(store) ?: return null
        val videoUri = store.getOptionalVideoUri(heroVideo, store)
        val imageUrl = image.enUs.resolve(store) ?: return null
        // URL() throws MalformedURLException for a resolved string that is not a valid URL, so a
        // bad link surfaces as an exception, not as null.
        return StoreTrainingPlanDay(
            id,
            name.enUs,
            URL(imageUrl),
            videoUri,
            URL(heroImageUrl),
            emptyList(),
            null,
            WorkoutLevel.Beginner,
            null,
            null,
            emptyList(),
            null,
            about.value,
            taglineText = tagLine?.value
        )
    }
}
