/*
 * Reads and writes a ContentfulVideo as a JSON object with three keys, each holding a
 * ContentfulLocalisedField of strings. The field adapters are obtained from Moshi once, when the
 * adapter is constructed, and fromJson and toJson both reuse them. On read, videoUrl is required:
 * an explicit JSON null or an absent key throws, while the portrait and landscape URLs may be
 * missing or null. On write, all three keys are written in the same order as the read options.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulVideoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulVideo>() {

    /**
     * The position of each name here is the number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("videoUrl", "portraitVideoUrl", "landscapeVideoUrl")

    val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ), emptySet(), "videoUrl"
        )
    /**
     * Used for both optional keys, portraitVideoUrl and landscapeVideoUrl, although it is
     * requested under the portrait name.
     */
    val nullableContentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>?> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.javaObjectType),
            emptySet(), "portraitVideoUrl"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulVideo)"

    override fun fromJson(reader: JsonReader): ContentfulVideo {
        reader.beginObject()
        var videoUrl: ContentfulLocalisedField<String>? = null
        var portraitVideoUrl: ContentfulLocalisedField<String>? = null
        var landscapeVideoUrl: ContentfulLocalisedField<String>? = null
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for videoUrl fails here, with the reader's path; a key that
                // never appears is caught only after the loop.
                0 -> videoUrl =
                    contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "videoUrl", "videoUrl", reader
                        )
                1 -> portraitVideoUrl = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                2 -> landscapeVideoUrl = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If videoUrl never appeared, missingProperty is thrown, so a returned object always
        // carries a video URL.
        return ContentfulVideo(
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl",
                reader),
            portraitVideoUrl = portraitVideoUrl,
            landscapeVideoUrl = landscapeVideoUrl
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, contentfulVideo: ContentfulVideo?) {
        if (contentfulVideo == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoUrl")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, contentfulVideo.videoUrl)
        writer.name("portraitVideoUrl")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, contentfulVideo.portraitVideoUrl)
        writer.name("landscapeVideoUrl")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, contentfulVideo.landscapeVideoUrl)
        writer.endObject()
    }
}
