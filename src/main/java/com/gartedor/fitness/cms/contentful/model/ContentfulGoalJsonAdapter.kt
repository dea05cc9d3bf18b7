/*
 * Converts a ContentfulGoal to and from a JSON object with the keys image, title and slug, using
 * Moshi. The constructor resolves two delegate adapters once: one for the asset-link field and one
 * shared by title and slug. fromJson matches each key against a prebuilt options table and holds
 * each value in a local nullable. The goal is built only after the whole object has been read.
 * toJson writes the three keys in a fixed order through the same delegates.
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
import java.io.IOException

@Suppress("unused")
class ContentfulGoalJsonAdapter(moshi : Moshi) : JsonAdapter<ContentfulGoal>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson: 0 is image, 1 is title and 2 is slug.
     */
    private val options : JsonReader.Options = JsonReader.Options.of(
            "image",
            "title",
            "slug"
    )

    /**
     * Resolved once per adapter instance; the last argument is the field name Moshi uses when it
     * reports a failed adapter lookup.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter : JsonAdapter<ContentfulLocalisedField<AssetLink>> = moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java),
            emptySet(),
            "image")

    /**
     * Title and slug share this adapter even though it is requested under the name "title".
     */
    private val contentfulLocalisedFieldOfStringAdapter : JsonAdapter<ContentfulLocalisedField<String>> = moshi.adapter(
            Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java),
            emptySet(),
            "title")

    override fun toString() : String = "GeneratedJsonAdapter(ContentfulGoal)"

    override fun fromJson(reader : JsonReader) : ContentfulGoal {
        var image : ContentfulLocalisedField<AssetLink>? = null
        var title : ContentfulLocalisedField<String>? = null
        var slug : ContentfulLocalisedField<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys that are not in options give -1. A repeated key overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                0 -> {
                    image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                    // An explicit JSON null fails here, with a different error from the one for a
                    // key that is absent.
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                1 -> {
                    title = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue is needed after skipName so that the reader stops at the next name
                    // or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key still unset once the object closes throws missingProperty, checked in the order
        // image, title, slug; for example, {"title":…,"slug":…} fails on image.
        return ContentfulGoal(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer : JsonWriter, value : ContentfulGoal?) {
        if (value == null) {
            // A null value cannot be written here; callers must use nullSafe() to emit a JSON
            // null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order is fixed as image, title, slug, regardless of the order that was read.
        writer.beginObject()
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.image)
        writer.name("title")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.title)
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
