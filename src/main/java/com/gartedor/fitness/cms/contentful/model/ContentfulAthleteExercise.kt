/*
 * Holds one exercise entry as read from the sync JSON, with every field wrapped in a localised
 * field, and turns its per-gender image and video links into ExerciseMedia. femaleMedia and
 * maleMedia each pass their own image, motion video and explanation video to createMedia, along
 * with the repository. createMedia reads the image's enUs value, resolves it through that
 * repository, and then resolves the videos. The result is null unless both the image and the
 * motion video yield a URL.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulSyncable
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fitness.cms.persistence.repository.ContentfulPersistenceRepository
import com.gartedor.fitness.common.model.ExerciseType
import java.net.MalformedURLException
import java.net.URL

/**
 * The Json names are the JSON keys, so the key garneBex fills topLift. Only topLift and the two
 * explanation videos are nullable, so an entry without any other key cannot be built.
 */
@JsonClass(generateAdapter = true)
data class ContentfulAthleteExercise(
    @Json(name = "name") val name: ContentfulLocalisedField<String>,
    @Json(name = "transcript") val transcript: ContentfulLocalisedField<String>,
    @Json(name = "type") val type: ContentfulLocalisedField<ExerciseType>,
    @Json(name = "garneBex") val topLift: ContentfulLocalisedField<TopLift>?,
    @Json(name = "femaleImage") val femaleImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "maleImage") val maleImage: ContentfulLocalisedField<AssetLink>,
    @Json(name = "motionVideoFemale") val motionVideoFemale: ContentfulLocalisedField<ContentfulEntryLink>,
    @Json(name = "explanationVideoFemale") val explanationVideoFemale: ContentfulLocalisedField<ContentfulEntryLink>?,
    @Json(name = "motionVideoMale") val motionVideoMale: ContentfulLocalisedField<ContentfulEntryLink>,
    @Json(name = "explanationVideoMale") val explanationVideoMale: ContentfulLocalisedField<ContentfulEntryLink>?,
) : ContentfulSyncable {

    /**
     * Throws when the resolved image string is not a well-formed URL, because createMedia passes
     * it to the URL constructor.
     */
    @Throws(MalformedURLException::class)
    fun femaleMedia(store: ContentfulPersistenceRepository): ExerciseMedia? = createMedia(
        femaleImage, motionVideoFemale, explanationVideoFemale, store
    )

    @Throws(MalformedURLException::class)
    fun maleMedia(store: ContentfulPersistenceRepository): ExerciseMedia? = createMedia(
        maleImage, motionVideoMale, explanationVideoMale, store
    )

    companion object {
        const val contentType = "athleteExercise"

        // Media is only built when both the image and the motion video resolve to a URL.
        @Throws(MalformedURLException::class)
        fun createMedia(
            image: ContentfulLocalisedField<AssetLink>,
            motionVideo: ContentfulLocalisedField<ContentfulEntryLink>,
            explanationVideo: ContentfulLocalisedField<ContentfulEntryLink>?,
            store: ContentfulPersistenceRepository
        ): ExerciseMedia? {
            // Only the enUs locale of the image field is read. Values in any other locale are
            // ignored here.
            val imageUrl = image.enUs.getUrl(store)
            if (imageUrl != null) {
                // The videos are looked up only after the image resolves, so an entry without an
                // image never queries the repository for its videos.
                val motionUrl = store.getVideoUrl(motionVideo, store)
                if (motionUrl != null) {
                    // URL(imageUrl) is the one place in this method that can raise
                    // MalformedURLException. The explanation video result is passed as given, even
                    // when it is null.
                    return ExerciseMedia(
                        URL(imageUrl),
                        motionUrl,
                        store.getVideoUrl(explanationVideo, store)
                    )
                }
            }
            return null
        }
    }
}
