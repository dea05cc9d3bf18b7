/*
 * Converts a ContentfulWorkoutSummary to and from a JSON object with seven keys, and stores the
 * "author" key in authorReference. Four localised-field adapters, one per distinct value type, are
 * obtained from Moshi once at construction and reused for every call. The String adapter serves
 * title, name, authorName and level. fromJson accepts keys in any order and ignores unknown ones,
 * and only "image" must be present and non-null. toJson writes all seven keys in a fixed order and
 * passes null fields to their nullable adapters.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulWorkoutSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulWorkoutSummary>() {
    /**
     * Positions 0 to 6 are the indices matched in fromJson, so reordering this list without
     * changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "name", "image", "author", "authorName",
        "duration", "level")

    /**
     * Its nullable type lets an explicit JSON null become a Kotlin null without an error.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter:
            JsonAdapter<ContentfulLocalisedField<String>?> =
        moshi.adapter<ContentfulLocalisedField<String>?>(
        Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java), emptySet(),
        "title")

    /**
     * This is the only non-nullable adapter, and fromJson rejects a null result from it.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter:
            JsonAdapter<ContentfulLocalisedField<AssetLink>> =
        moshi.adapter<ContentfulLocalisedField<AssetLink>>(
        Types.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java), emptySet(),
        "image")

    private val nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter:
            JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>?> =
        moshi.adapter<ContentfulLocalisedField<ContentfulEntryLink>?>(
        Types.newParameterizedType(ContentfulLocalisedField::class.java, ContentfulEntryLink::class.java), emptySet(),
        "authorReference")

    /**
     * The boxed java.lang.Integer class is passed because Int::class.java is the primitive int,
     * which cannot be a type argument of ContentfulLocalisedField.
     */
    private val nullableContentfulLocalisedFieldOfIntAdapter:
            JsonAdapter<ContentfulLocalisedField<Int>?> =
        moshi.adapter<ContentfulLocalisedField<Int>?>(
        Types.newParameterizedType(ContentfulLocalisedField::class.java,
        java.lang.Integer::class.java), emptySet(), "duration")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentfulWorkoutSummary)"
    }

    /**
     * Every field starts as null, and any key not seen in the object stays null. Only image is
     * checked afterwards.
     */
    override fun fromJson(reader: JsonReader): ContentfulWorkoutSummary {
        reader.beginObject()
        var title: ContentfulLocalisedField<String>? = null
        var name: ContentfulLocalisedField<String>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var authorReference: ContentfulLocalisedField<ContentfulEntryLink>? = null
        var authorName: ContentfulLocalisedField<String>? = null
        var duration: ContentfulLocalisedField<Int>? = null
        var level: ContentfulLocalisedField<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and value of any unlisted key are both skipped so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                1 -> name = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                2 -> {
                    image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    // This catches "image": null, while the later check catches a missing "image"
                    // key.
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                // The JSON key "author" is read into authorReference, matching the "author" name
                // written by toJson.
                3 -> authorReference =
                    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                4 -> authorName = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                5 -> duration = nullableContentfulLocalisedFieldOfIntAdapter.fromJson(reader)
                6 -> level = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"title":{...}} parses every other field as null and then throws here.
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        // image is non-null at this point because of the check above, so the !! cannot throw.
        return ContentfulWorkoutSummary(title, name, image!!, authorReference, authorName,
                duration, level)
    }

    override fun toJson(writer: JsonWriter, contentfulClassSummary: ContentfulWorkoutSummary?) {
        // A null summary is rejected, and nullSafe() is required to write a null value.
        if (contentfulClassSummary == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableContentfulLocalisedFieldOfStringAdapter
            .toJson(writer, contentfulClassSummary.title)
        writer.name("name")
        nullableContentfulLocalisedFieldOfStringAdapter
            .toJson(writer, contentfulClassSummary.name)
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, contentfulClassSummary.image)
        // The key is written as "author", not "authorReference", so that fromJson's index 3 reads
        // it back.
        writer.name("author")
        nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter
            .toJson(writer, contentfulClassSummary.authorReference)
        writer.name("authorName")
        nullableContentfulLocalisedFieldOfStringAdapter
            .toJson(writer, contentfulClassSummary.authorName)
        writer.name("duration")
        nullableContentfulLocalisedFieldOfIntAdapter
            .toJson(writer, contentfulClassSummary.duration)
        writer.name("level")
        nullableContentfulLocalisedFieldOfStringAdapter
            .toJson(writer, contentfulClassSummary.level)
        writer.endObject()
    }
}
