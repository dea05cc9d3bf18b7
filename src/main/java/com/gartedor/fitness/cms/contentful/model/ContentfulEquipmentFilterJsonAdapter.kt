/*
 * Converts a ContentfulEquipmentFilter to and from a JSON object with the keys name, slug and
 * image using Moshi. Reading matches each key against a fixed option list and passes its value to
 * an adapter for ContentfulLocalisedField of String or AssetLink, holding results in locals until
 * the object closes. Writing emits all three keys in a fixed order. The name and slug fields must
 * be present and non-null, while image may be absent or null.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * A [JsonAdapter] for [ContentfulEquipmentFilter].
 */
class ContentfulEquipmentFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulEquipmentFilter>() {

    /**
     * The order of keys sets the indices that selectName returns (0 name, 1 slug, 2 image, -1 for
     * any other key), so reordering this list breaks the when in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "image")

    /**
     * One adapter serves both name and slug because both have the type
     * ContentfulLocalisedField<String>; the string "name" is only the field name passed to
     * moshi.adapter.
     */
    @JvmField
    val contentfulLocalisedFieldOfStringAdapter:
            JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ), emptySet<Annotation>(),
            "name"
        )

    /**
     * Declared nullable so that a null result can be stored for image without a check.
     */
    @JvmField
    val nullableContentfulLocalisedFieldOfAssetLinkAdapter:
            JsonAdapter<ContentfulLocalisedField<AssetLink>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                AssetLink::class.java
            ), emptySet<Annotation>(),
            "image"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulEquipmentFilter)"

    /**
     * Keys may arrive in any order and only the last value of a repeated key is kept; for example,
     * an object holding only a name throws missingProperty for slug.
     */
    override fun fromJson(reader: JsonReader): ContentfulEquipmentFilter {
        reader.beginObject()
        var name: ContentfulLocalisedField<String>? = null
        var slug: ContentfulLocalisedField<String>? = null
        var image: ContentfulLocalisedField<AssetLink>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull, which differs from a missing key
                // and is reported after the loop.
                0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                // Unlike name and slug, image has no null check, so a null value or an absent key
                // both leave it null.
                2 -> image = nullableContentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the object closes, so a missing key is reported
        // even when it would have come last.
        reader.endObject()
        return ContentfulEquipmentFilter(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            image = image
        )
    }

    /**
     * Always writes all three keys; image is written through its adapter even when it is null
     * rather than being left out.
     */
    override fun toJson(writer: JsonWriter, value_: ContentfulEquipmentFilter?) {
        // A null top-level value is rejected, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value_.slug)
        writer.name("image")
        nullableContentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
