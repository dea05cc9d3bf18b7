/*
 * Reads and writes a ContentfulWorkoutCollection as a JSON object with seven keys. Four field
 * adapters are obtained from Moshi once in the constructor and reused: one string adapter for
 * title only, one shared by the three optional text keys, one shared by both image keys and one
 * for the list of item links. fromJson accepts keys in any order, skips unknown ones and requires
 * only title. toJson always writes all seven keys, in the same order as the read options.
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

class ContentfulWorkoutCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulWorkoutCollection>() {

    /**
     * selectName returns a name's position in this list, and fromJson's when branches rely on that
     * numbering, so inserting or reordering a name here shifts every later case.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "image", "heroImage", "aboutTitle", "aboutDescription", "items")

    /**
     * Only title goes through this adapter; an explicit null for it is rejected in fromJson.
     */
    val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ), emptySet(), "title"
        )
    /**
     * Shared by subtitle, aboutTitle and aboutDescription, each of which may be null or absent.
     */
    val nullableContentfulLocalisedFieldOfNullableStringAdapter: JsonAdapter<ContentfulLocalisedField<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.javaObjectType
            ), emptySet(), "subtitle"
        )
    /**
     * Shared by image and heroImage, whose values are both localised asset links.
     */
    val nullableContentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                AssetLink::class.java
            ), emptySet(), "image"
        )
    /**
     * The list type is nested inside the localised field type, so the localised value is read as a
     * list of entry links.
     */
    val nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter: JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                Types.newParameterizedType(List::class.java, ContentfulEntryLink::class.java)
            ), emptySet(), "items"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulWorkoutCollection)"

    override fun fromJson(reader: JsonReader): ContentfulWorkoutCollection {
        reader.beginObject()
        var title: ContentfulLocalisedField<String>? = null
        var subtitle: ContentfulLocalisedField<String>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var heroImage: ContentfulLocalisedField<AssetLink>? = null
        var aboutTitle: ContentfulLocalisedField<String>? = null
        var aboutDescription: ContentfulLocalisedField<String>? = null
        var items: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and value of an unknown key are both skipped; skipping only the
                    // name would leave the reader on a value where it expects the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null title fails at once, with the reader's path.
                0 -> title =
                    contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title",
                            "title", reader)
                // The optional fields accept null or absence alike; both leave the local variable
                // null.
                1 -> subtitle = nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
                2 -> image = nullableContentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                3 -> heroImage = nullableContentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                4 -> aboutTitle = nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
                5 -> aboutDescription = nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
                6 -> items = nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
            }
        }
        // The object is closed before validation, so a missing title is reported only after every
        // key has been consumed.
        reader.endObject()
        // missingProperty is thrown when the title key never appeared, so every returned object
        // has a title.
        return ContentfulWorkoutCollection(
            title = title ?: throw Util.missingProperty("title", "title",
                reader),
            subtitle = subtitle,
            image = image,
            heroImage = heroImage,
            aboutTitle = aboutTitle,
            aboutDescription = aboutDescription,
            items = items
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe is the
     * way to write null.
     */
    override fun toJson(writer: JsonWriter, contentfulWorkoutCollection: ContentfulWorkoutCollection?) {
        if (contentfulWorkoutCollection == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields still get their key, since each name is written before its value is
        // handed to the field adapter.
        writer.beginObject()
        writer.name("title")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, contentfulWorkoutCollection.title)
        writer.name("subtitle")
        nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, contentfulWorkoutCollection.subtitle)
        writer.name("image")
        nullableContentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, contentfulWorkoutCollection.image)
        writer.name("heroImage")
        nullableContentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, contentfulWorkoutCollection.heroImage)
        writer.name("aboutTitle")
        nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, contentfulWorkoutCollection.aboutTitle)
        writer.name("aboutDescription")
        nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, contentfulWorkoutCollection.aboutDescription)
        writer.name("items")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, contentfulWorkoutCollection.items)
        writer.endObject()
    }
}
