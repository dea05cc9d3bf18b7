/*
 * Converts ContentfulRestDay to and from a JSON object with Moshi. Reading walks the object's keys
 * once and matches each against a fixed name table. Each value goes to a per-type delegate adapter
 * taken from the Moshi instance at construction. Values are held in locals until the object ends
 * and are then checked. Writing emits the six keys in a fixed order through the same delegates.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulRestDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulRestDay>() {

    /**
     * Key order matters because selectName returns the index into this list, and the when branches
     * in fromJson depend on it. The JSON key description fills the about property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "image", "heroImage", "heroVideo", "description", "tagline"
    )

    /**
     * Shared by the name and description fields, since both have this type.
     */
    private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter<ContentfulLocalisedField<String>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ),
            emptySet(), "name"
        )

    private val contentfulLocalisedFieldOfAssetLinkAdapter:
        JsonAdapter<ContentfulLocalisedField<AssetLink>> =
        moshi.adapter<ContentfulLocalisedField<AssetLink>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                AssetLink::class.java
            ),
            emptySet(), "image"
        )

    private val nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulNullableLocalisedField<ContentfulEntryLink>?> =
        moshi.adapter<ContentfulNullableLocalisedField<ContentfulEntryLink>?>(
            Types.newParameterizedType(
                ContentfulNullableLocalisedField::class.java,
                ContentfulEntryLink::class.java
            ),
            emptySet(), "heroVideo"
        )

    /**
     * Has the same Java type as the non-null String adapter. The nullability lives only in the
     * Kotlin type, so fromJson accepts a null result for tagline instead of throwing.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter:
        JsonAdapter<ContentfulLocalisedField<String>?> =
        moshi.adapter<ContentfulLocalisedField<String>?>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ),
            emptySet(), "tagLine"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulRestDay)"

    /**
     * Required fields fail at two points. A key whose value decodes to null throws unexpectedNull
     * at once. A key never seen throws missingProperty after endObject. For example, an object
     * with name, image and heroImage but no description fails with missingProperty for about. A
     * repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ContentfulRestDay {
        var name: ContentfulLocalisedField<String>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var heroImage: ContentfulLocalisedField<AssetLink>? = null
        var heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>? = null
        var about: ContentfulLocalisedField<String>? = null
        var tagLine: ContentfulLocalisedField<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
                // heroVideo and tagline are optional: a null result or an absent key leaves them
                // null without an error.
                3 -> heroVideo =
                    nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter
                        .fromJson(reader)
                4 -> about = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("about", "description", reader)
                5 -> tagLine = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentfulRestDay(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            heroVideo = heroVideo,
            about = about ?: throw Util.missingProperty("about", "description", reader),
            tagLine = tagLine
        )
    }

    /**
     * Requires a non-null value. Writes all six keys in the same order as the options table, using
     * the JSON name description for about.
     */
    override fun toJson(writer: JsonWriter, value: ContentfulRestDay?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.name)
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.image)
        writer.name("heroImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.heroImage)
        writer.name("heroVideo")
        nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(
            writer, value.heroVideo
        )
        writer.name("description")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.about)
        writer.name("tagline")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.tagLine)
        writer.endObject()
    }
}
