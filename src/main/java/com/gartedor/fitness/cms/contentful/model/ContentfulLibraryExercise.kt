/*
 * Turns a Moshi-parsed library exercise entry, whose fields are all localised, into a
 * PredefinedExercise built only from the enUs value of each field. resolve builds male media and
 * then female media through createExerciseMedia, and it returns null if either result is null. So
 * an exercise is produced only when both images and both videos resolve. Each image link is
 * resolved by the link itself against the given context, and the same context supplies the video
 * URL.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.PredefinedExercise
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import g.a.a.b.n.g_2
import g.a.c.b.c
import g.a.c.b.f

import java.net.URL

@Suppress("LongParameterList")
@JsonClass(generateAdapter = true)
data class ContentfulLibraryExercise(
    @Json(name = "name") val name: ContentfulLocalisedField<String>,
    @Json(name = "type") val type: ContentfulLocalisedField<g_2>,
    @Json(name = "bodyArea") val bodyAreas: ContentfulLocalisedField<List<BodyArea>>?,
    @Json(name = "garneBex") val topLift: ContentfulLocalisedField<TopLift>? = null,
    @Json(name = "maleImage") val maleImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "femaleImage") val femaleImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "transcript") val transcript: ContentfulLocalisedField<String>,
    @Json(name = "motionVideoMale") val motionVideoMale: ContentfulLocalisedField<ContentfulEntryLink>,
    @Json(name = "motionVideoFemale") val motionVideoFemale: ContentfulLocalisedField<ContentfulEntryLink>
) : f<PredefinedExercise> {

    companion object {
        const val contentType = "libraryExercise"

        // Returns null unless both the image and the video resolve
        fun createExerciseMedia(
            gif: ContentfulLocalisedField<AssetLink>?,
            video: ContentfulLocalisedField<ContentfulEntryLink>?,
            context: c
        ) = if (gif != null) {
            // The resolved link is a string given to java.net.URL, which throws
            // MalformedURLException on a malformed value instead of yielding null.
            val gifLink = gif.enUs.resolve(context)
            if (gifLink != null) {
                // video may be null and is passed straight to getVideoUrl. A null URL from it
                // makes the whole media null, and the third ExerciseMedia argument is always null
                // here.
                context.getVideoUrl(video, context)?.let { videoLink -> ExerciseMedia(URL(gifLink), videoLink, null) }
            } else null
        } else null
    }

    override fun resolve(id: String, context: c): PredefinedExercise? {
        val maleMedia = createExerciseMedia(maleImage, motionVideoMale, context)
        // Female media is built only after male media succeeds, so a missing male asset skips the
        // female lookups entirely.
        return if (maleMedia != null) {
            val femaleMedia = createExerciseMedia(femaleImage, motionVideoFemale, context)
            if (femaleMedia != null) {
                // bodyAreas and topLift may pass through as null, and the type field fills
                // equipment.
                PredefinedExercise(
                    id = id,
                    name = this.name.enUs,
                    bodyAreas = this.bodyAreas?.enUs,
                    topLift = this.topLift?.enUs,
                    equipment = this.type.enUs,
                    transcript = this.transcript.enUs,
                    maleMedia = maleMedia,
                    femaleMedia = femaleMedia
                )
            } else null
        } else null
    }
}
