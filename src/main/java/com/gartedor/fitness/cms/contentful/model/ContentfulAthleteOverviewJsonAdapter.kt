/*
 * Converts the five-field athlete overview between JSON and ContentfulAthleteOverview with the
 * same streaming pattern as the full athlete adapter. Keys are matched by index against a fixed
 * options table, values go into nullable locals, and required fields are checked only after the
 * object closes. Only shortName is optional, while name, about, image and heroImage must be
 * present and non-null. Writing emits all five keys in table order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContentfulAthleteOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulAthleteOverview>() {
    private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(),
            "name",
        )
    /**
     * Has the same type as contentfulLocalisedFieldOfStringAdapter, and shortName is optional only
     * because fromJson applies no null check to it.
     */
    private val nullableContentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(),
            "shortName",
        )
    /**
     * Shared by image and heroImage, both required.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>> =
        moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java),
            emptySet(),
            "image",
        )

    /**
     * The when branches in fromJson depend on these positions, e.g. "shortName" is 1 and
     * "heroImage" is 4, so reordering here changes which property each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "shortName",
            "about",
            "image",
            "heroImage",
        )

    /**
     * Never returns null. An explicit null on a required key throws unexpectedNull at once, and an
     * absent one throws missingProperty after endObject. Keys not listed here, such as the full
     * athlete's "type" or "plans", are skipped.
     */
    override fun fromJson(reader: JsonReader): ContentfulAthleteOverview {
        var name: ContentfulLocalisedField<String>? = null
        var shortName: ContentfulLocalisedField<String>? = null
        var about: ContentfulLocalisedField<String>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        var heroImage: ContentfulLocalisedField<AssetLink>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> shortName = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                2 -> about = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about", reader)
                3 -> image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroImage", "heroImage", reader)
                -1 -> {
                    // For an unmatched key both the name and the value must be skipped, or the
                    // next hasNext or selectName would start on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ContentfulAthleteOverview(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shortName = shortName,
            about = about ?: throw Util.missingProperty("about", "about", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
        )
    }

    /**
     * Rejects a null overview instead of writing JSON null, so it must be wrapped with nullSafe()
     * for nullable output.
     */
    override fun toJson(writer: JsonWriter, overview: ContentfulAthleteOverview?) {
        if (overview == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, overview.name)
        writer.name("shortName")
        // shortName is written even when null, and how it appears is left to its adapter and the
        // writer's settings.
        nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, overview.shortName)
        writer.name("about")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, overview.about)
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, overview.image)
        writer.name("heroImage")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, overview.heroImage)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentfulAthleteOverview)"
    }
}
