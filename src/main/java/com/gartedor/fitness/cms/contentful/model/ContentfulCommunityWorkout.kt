/*
 * Models a community workout entry as it arrives from Contentful, with each field wrapped in a
 * localised container and its JSON key mapped by @Json. resolve turns the entry into a
 * CommunityWorkout using only the enUs values, looking up images and the main video through the
 * store it is given and returning null when any of them cannot be resolved. The author is built
 * from the inline authorName and authorLinks fields rather than from a linked entry.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.CommunityAuthor
import com.gartedor.fitness.common.api.fitness.model.CommunityWorkout
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import g.a.c.b.c as Store
import g.a.c.b.f as Resolvable

import java.net.URL
import java.util.Date

/**
 * Several properties read keys with other names: equipmentFilters into equipmentFilter,
 * newUntilDate into newUntil, bodyArea into bodyAreas, authorLinks into socialLinks and
 * environment into workoutEnvironment. Nullable properties accept a missing or null key, while
 * non-null ones such as name, images, description, authorName and mainVideo are required.
 */
@JsonClass(generateAdapter = true)
data class ContentfulCommunityWorkout(
    @Json(name = "name") override val name: ContentfulLocalisedField<String>,
    @Json(name = "heroImage") override val heroImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "heroVideo") override val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>?,
    @Json(name = "image") override val image: ContentfulLocalisedField<AssetLink>,
    @Json(name = "workoutType") override val workoutType: ContentfulLocalisedField<ContentfulEntryLink>?,
    @Json(name = "summary") val summary: ContentfulLocalisedField<List<WorkoutSummaryItem>>?,
    @Json(name = "equipment") override val equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "equipmentFilters") override val equipmentFilter: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "newUntilDate") override val newUntil: ContentfulNullableLocalisedField<Date>?,
    @Json(name = "workoutLevel") override val workoutLevel: ContentfulLocalisedField<String>?,
    @Json(name = "description") override val description: ContentfulLocalisedField<String>,
    @Json(name = "duration") override val duration: ContentfulLocalisedField<Int>?,
    @Json(name = "bodyArea") override val bodyAreas: ContentfulLocalisedField<List<BodyArea>>?,
    @Json(name = "authorName") val authorName: ContentfulLocalisedField<String>,
    @Json(name = "authorLinks") val socialLinks: ContentfulLocalisedField<List<String>>?,
    @Json(name = "mainVideo") val mainVideo: ContentfulLocalisedField<ContentfulEntryLink>,
    @Json(name = "workoutFormats") override val workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @Json(name = "environment") override val workoutEnvironment: ContentfulLocalisedField<String>?
) : Resolvable<CommunityWorkout>, ContentfulBaseWorkout {

    // Community workouts build their author inline from authorName, so there is no linked author entry
    override val author: ContentfulLocalisedField<ContentfulEntryLink>?
        get() = null

    // Returns null instead of throwing when the image, hero image or main video link cannot be
    // resolved; the id comes from the caller, since no property of the entry holds it.
    override fun resolve(
        id: String,
        store: Store,
    ): CommunityWorkout? {
        // Each required link is resolved in turn and the first failure ends the call, so later
        // lookups are not attempted.
        val resolvedImage = image.enUs.resolve(store) ?: return null
        val resolvedHeroImage = heroImage.enUs.resolve(store) ?: return null
        val link = store.getVideoUrl(mainVideo, store) ?: return null
        val workoutStyle = parsedWorkoutType(store)
        // Falls back to "-" when no workout style could be parsed, so linkWorkoutType is never
        // null.
        val workoutType = workoutStyle?.name ?: "-"

        // Optional lists and strings collapse to empty through orEmpty, so summary, author
        // channels and environment are never null in the result, while newUntilDate stays null
        // when the entry has none.
        return CommunityWorkout(
            id = id,
            linkWorkoutType = workoutType,
            name = name.enUs,
            format = authorName.value,
            newUntilDate = newUntil?.enUs,
            durationDescriptor = description.enUs,
            aboutTheWorkout = summary?.enUs.orEmpty(),
            durationAsString = null,
            author = CommunityAuthor(
                name = authorName.enUs,
                role = description.enUs,
                channels = socialLinks?.enUs.orEmpty()
            ),
            image = URL(resolvedImage),
            heroImage = URL(resolvedHeroImage),
            link = link,
            workoutLevel = parsedWorkoutLevel,
            workoutStyle = workoutStyle,
            equipment = ContentfulEquipment.parse(equipment, store),
            environment = workoutEnvironment?.enUs.orEmpty()
        )
    }

    companion object {
        const val contentType = "dravaLio"
    }
}
