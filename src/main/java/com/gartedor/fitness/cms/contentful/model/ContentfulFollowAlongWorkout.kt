/*
 * Holds the localised fields of a follow-along workout entry and turns them into the app's
 * FollowAlongWorkout through resolve. resolve reads each text field's enUs value directly and
 * looks up image and video links in the store passed to it. It stops at the first required link
 * that yields nothing. Properties marked override come from the implemented interfaces, while
 * subtitle, introVideo, mainVideo, rounds and exerciseImageIds belong only to this type.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.FollowAlongWorkout

import g.a.c.b.c
import g.a.c.b.f
import g.c.b.a.a
import g.n.a.k
import g.n.a.m

import java.net.URL
import java.util.Date

/**
 * Non-null properties (name, heroImage, heroVideo, image, description, subtitle, introVideo,
 * mainVideo, rounds) must be supplied to build an instance; the nullable ones may be null.
 */
@m(generateAdapter = true)
data class ContentfulFollowAlongWorkout(
    @field:k(name = "name") override val name: ContentfulLocalisedField<String>,
    @field:k(name = "heroImage") override val heroImage: ContentfulLocalisedField<AssetLink>,
    @field:k(name = "heroVideo") override val heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>,
    @field:k(name = "image") override val image: ContentfulLocalisedField<AssetLink>,
    @field:k(name = "workoutType") override val workoutType: ContentfulLocalisedField<ContentfulEntryLink>?,
    @field:k(name = "equipment") override val equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @field:k(name = "equipmentFilters") override val equipmentFilter: ContentfulLocalisedField<List<ContentfulEntryLink>>?,
    @field:k(name = "newUntilDate") override val newUntil: ContentfulNullableLocalisedField<Date>?,
    @field:k(name = "workoutLevel") override val workoutLevel: ContentfulLocalisedField<String>?,
    @field:k(name = "description") override val description: ContentfulLocalisedField<String>,
    @field:k(name = "duration") override val duration: ContentfulLocalisedField<Int>?,
    @field:k(name = "author") override val author: ContentfulLocalisedField<ContentfulEntryLink>?,
    @field:k(name = "bodyArea") override val bodyAreas: ContentfulLocalisedField<List<BodyArea>>?,
    @field:k(name = "subtitle") val subtitle: ContentfulLocalisedField<String>,
    @field:k(name = "introVideo") val introVideo: ContentfulLocalisedField<ContentfulEntryLink>,
    @field:k(name = "mainVideo") val mainVideo: ContentfulLocalisedField<ContentfulEntryLink>,
    @field:k(name = "rounds") val rounds: ContentfulLocalisedField<List<FollowAlongWorkout.Round>>,
    @field:k(name = "exerciseImages") val exerciseImageIds: ContentfulLocalisedField<List<AssetLink>>?,
    @field:k(name = "workoutFormats") override val workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>?,

    @field:k(name = "environment") override val workoutEnvironment: ContentfulLocalisedField<String>?,
) : f<FollowAlongWorkout>, ContentfulBaseWorkout {

    // Returns null when a required image or video can't be resolved from the store.
    override fun resolve(id: String, store: c): FollowAlongWorkout? {
        // Lookups run in this order and each early return skips the rest, so a missing hero image
        // returns null before any video is looked up.
        val heroImageUrl = a.d(heroImage.enUs, store) ?: return null
        // The hero video is optional, so its result is passed on even when null.
        val heroVideoUri = store.getOptionalVideoUri(heroVideo, store)

        val imageUrl = a.d(image.enUs, store) ?: return null
        // Intro and main video are both required, unlike the hero video.
        val introVideoUrl = store.getVideoUrl(introVideo, store) ?: return null
        val mainVideoUrl = store.getVideoUrl(mainVideo, store) ?: return null

        // The unnamed arguments 1, null, false, emptyList(), null and false fill constructor
        // parameters by position, so they must stay in their slots. URL() throws
        // MalformedURLException if a resolved image string isn't a valid URL. A missing
        // environment becomes an empty string.
        return FollowAlongWorkout(
            id = id,
            1,
            null,
            type = parsedWorkoutType(store),
            level = parsedWorkoutLevel,
            name = name.enUs,
            subtitle = subtitle.enUs,
            false,
            emptyList(),
            null,
            equipment = ContentfulEquipment.parse(equipment, store),
            description = description.enUs,
            false,
            imageUrl = URL(imageUrl),
            heroImageUrl = URL(heroImageUrl),
            heroVideoUri = heroVideoUri,
            introVideoUrl = introVideoUrl,
            mainVideoUrl = mainVideoUrl,
            rounds = rounds.enUs,
            workoutEnvironment = workoutEnvironment?.enUs ?: "",
        )
    }

    // Keeps the content type key as a compile-time constant that can be read without an instance.
    companion object {
        const val contentType = "drataVioWorkout"
    }
}
