/*
 * Converts a Contentful athlete entry between JSON and ContentfulAthlete using Moshi's streaming
 * reader and writer. The constructor asks Moshi once for an adapter per field type, and fromJson
 * and toJson hand each property to one of them. Reading matches keys against a fixed options table
 * by index and collects values in nullable locals. The object is built only after the closing
 * brace, so required fields are checked at the end. Writing emits the same twelve keys in table
 * order, including two that differ from their property names: "standaloneWorkouts" for workouts
 * and "specialisms" for specialismTags.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContentfulAthleteJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulAthlete>() {
    /**
     * Shared by the required name and about fields; the trailing string labels this property if
     * the adapter lookup fails.
     */
    private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(),
            "name",
        )
    /**
     * Shared by image and heroImage, which are both required.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java),
            emptySet(),
            "image",
        )
    /**
     * Used for the optional heroVideo, whose inner type is the nullable localised variant.
     */
    private val nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulNullableLocalisedField<ContentfulEntryLink>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulNullableLocalisedField::class.java, ContentfulEntryLink::class.java),
            emptySet(),
            "heroVideo",
        )
    /**
     * Shared by plans and workouts ("standaloneWorkouts"), and fromJson applies no null check to
     * either of them.
     */
    private val nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                Types.newParameterizedType(List::class.java, ContentfulEntryLink::class.java),
            ),
            emptySet(),
            "plans",
        )
    private val contentfulLocalisedFieldOfAuthorTypeAdapter: JsonAdapter<ContentfulLocalisedField<Author.AuthorType>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, Author.AuthorType::class.java),
            emptySet(),
            "type",
        )
    /**
     * Has the same parameterised type as contentfulLocalisedFieldOfStringAdapter; whether a field
     * is required comes only from the null checks in fromJson, not from the adapter.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(),
            "summary",
        )
    /**
     * Shared by links and specialismTags, both optional.
     */
    private val nullableContentfulLocalisedFieldOfListOfStringAdapter:
        JsonAdapter<ContentfulLocalisedField<List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                Types.newParameterizedType(List::class.java, String::class.java),
            ),
            emptySet(),
            "links",
        )

    /**
     * Order matters because selectName returns the matched key's position and the when branches in
     * fromJson hard-code those positions. For example, "heroVideo" is 4 and "standaloneWorkouts"
     * is 6, so inserting or reordering a key shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "about",
            "image",
            "heroImage",
            "heroVideo",
            "plans",
            "standaloneWorkouts",
            "type",
            "summary",
            "links",
            "specialisms",
            "shortName",
        )

    /**
     * Returns a built ContentfulAthlete or throws, and never returns null. An explicit JSON null
     * on a required key throws at once via unexpectedNull. A required key that never appears
     * throws via missingProperty once the object is closed.
     */
    override fun fromJson(reader: JsonReader): ContentfulAthlete {
        // Null means "not seen yet", so after the loop absent required fields can be detected,
        // while optional ones pass through as null.
        var name: ContentfulLocalisedField<String>? = null
        var about: ContentfulLocalisedField<String>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var heroImage: ContentfulLocalisedField<AssetLink>? = null
        var heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>? = null
        var plans: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var workouts: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        var type: ContentfulLocalisedField<Author.AuthorType>? = null
        var summary: ContentfulLocalisedField<String>? = null
        var links: ContentfulLocalisedField<List<String>>? = null
        var specialismTags: ContentfulLocalisedField<List<String>>? = null
        var shortName: ContentfulLocalisedField<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> about = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about", reader)
                2 -> image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
                4 -> heroVideo = nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                5 -> plans = nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                6 -> workouts = nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
                7 -> type = contentfulLocalisedFieldOfAuthorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                8 -> summary = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                9 -> links = nullableContentfulLocalisedFieldOfListOfStringAdapter.fromJson(reader)
                10 -> specialismTags = nullableContentfulLocalisedFieldOfListOfStringAdapter.fromJson(reader)
                11 -> shortName = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key yields -1, and both its name and its value must be skipped to
                    // leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only name, about, image, heroImage and type are required. For example, an object with
        // the first four but no "type" is fully read and then throws for type.
        return ContentfulAthlete(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            about = about ?: throw Util.missingProperty("about", "about", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
            heroVideo = heroVideo,
            plans = plans,
            workouts = workouts,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            summary = summary,
            links = links,
            specialismTags = specialismTags,
            shortName = shortName,
        )
    }

    /**
     * Null input is rejected rather than written as JSON null, so callers wanting null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, athlete: ContentfulAthlete?) {
        if (athlete == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null, and null optionals are passed to their
        // adapters as they are.
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, athlete.name)
        writer.name("about")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, athlete.about)
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, athlete.image)
        writer.name("heroImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, athlete.heroImage)
        writer.name("heroVideo")
        nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, athlete.heroVideo)
        writer.name("plans")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, athlete.plans)
        // workouts is written under "standaloneWorkouts" so that fromJson reads it back through
        // option index 6.
        writer.name("standaloneWorkouts")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, athlete.workouts)
        writer.name("type")
        contentfulLocalisedFieldOfAuthorTypeAdapter.toJson(writer, athlete.type)
        writer.name("summary")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, athlete.summary)
        writer.name("links")
        nullableContentfulLocalisedFieldOfListOfStringAdapter.toJson(writer, athlete.links)
        // specialismTags is written as "specialisms", which matches option index 10.
        writer.name("specialisms")
        nullableContentfulLocalisedFieldOfListOfStringAdapter.toJson(writer, athlete.specialismTags)
        writer.name("shortName")
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, athlete.shortName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentfulAthlete)"
    }
}
