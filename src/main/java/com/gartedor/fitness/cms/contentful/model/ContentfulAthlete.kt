/*
 * Maps a Contentful author entry's localised fields into AthletePlanInformation, following links
 * to assets, plans and workouts through the ContentfulStore. Moshi builds the class from the entry
 * JSON. resolve then reads the en-US value of each field and returns null if either image asset
 * has no URL. It also pulls the linked plans and standalone workouts from the store, skipping any
 * it cannot resolve. parseGenericWorkout chooses the workout model from the linked entry's content
 * type.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.AthletePlanInformation
import com.gartedor.fitness.common.api.fitness.model.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import shared.core.cms.store.ContentfulResolvable
import shared.core.cms.store.ContentfulStore
import shared.core.fitness.domain.workout.Workout
import java.net.MalformedURLException
import java.net.URL

@JsonClass(generateAdapter = true)
data class ContentfulAthlete(
    @Json(name = "name") val name: ContentfulLocalisedField<String>,
    @Json(name = "about") val about: ContentfulLocalisedField<String>,
    @Json(name = "image") val image: ContentfulLocalisedField<AssetLink>,
    @Json(name = "heroImage") val heroImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "heroVideo") val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>?,
    @Json(name = "plans") val plans: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "standaloneWorkouts") val workouts: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "type") val type: ContentfulLocalisedField<Author.AuthorType>,
    @Json(name = "summary") val summary: ContentfulLocalisedField<String>?,
    @Json(name = "links") val links: ContentfulLocalisedField<List<String>>?,
    @Json(name = "specialisms") val specialismTags: ContentfulLocalisedField<List<String>>?,
    @Json(name = "shortName") val shortName: ContentfulLocalisedField<String>?
) : ContentfulResolvable<AthletePlanInformation> {

    /**
     * Returns null when the hero image or the thumbnail image resolves to no URL, while URL(...)
     * throws MalformedURLException for a URL it cannot parse. The optional hero video is resolved
     * before the thumbnail check.
     */
    @Throws(MalformedURLException::class)
    override fun resolve(id: String, store: ContentfulStore) =
        heroImage.enUs.resolveAssetUrl(store)?.let { coverImageUrl ->
            val videoUri = store.getOptionalVideoUri(heroVideo, store)
            // Plans are read through value and workouts through enUs. In both cases, links whose
            // entries the store cannot return are dropped, and a missing field gives an empty
            // list. shortName falls back to the full name when it is absent.
            image.enUs.resolveAssetUrl(store)?.let { thumbnailUrl ->
                AthletePlanInformation(
                    id = id,
                    name = name.enUs,
                    thumbnailUrl = URL(thumbnailUrl),
                    coverImageUrl = URL(coverImageUrl),
                    heroVideo = videoUri,
                    about = about.enUs,
                    planSummaries = plans?.value?.let { links ->
                        links.mapNotNull { link ->
                            store.get(link.sys.id, ContentfulAthletePlan::class.java)
                        }
                    }.orEmpty(),
                    workouts = workouts?.enUs?.mapNotNull { parseGenericWorkout(it.sys.id, store) }
                        .orEmpty(),
                    type = type.value,
                    summary = summary?.enUs,
                    links = links?.value,
                    specialisms = specialismTags?.value,
                    shortName = shortName?.value ?: name.enUs
                )
            }
        }

    companion object {
        /**
         * Content type id of the entries this model decodes.
         */
        const val contentType = "author"

        /**
         * Looks up the linked entry's content type, decodes the entry as the matching model and
         * wraps it in the corresponding Workout variant. An unknown type or a failed lookup
         * returns null, which the caller's mapNotNull drops.
         */
        fun parseGenericWorkout(id: String, store: ContentfulStore) =
            when (store.getContentType(id)) {
                "drataVioWorkout" ->
                    store.get(id, ContentfulFollowAlongWorkout::class.java)
                        ?.let { Workout.FullWorkout(workout = it) }

                "athleteWorkout" ->
                    store.get(id, ContentfulAthleteWorkout::class.java)
                        ?.let {
                            // Standalone athlete workouts get an empty dayOfWeek and false as the
                            // third positional argument.
                            Workout.AthleteWorkout(
                                workout = it,
                                dayOfWeek = "",
                                false
                            )
                        }
                else -> null
            }
    }
}
