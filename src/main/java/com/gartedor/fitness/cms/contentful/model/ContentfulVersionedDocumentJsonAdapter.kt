/*
 * Reads and writes ContentfulVersionedDocument as a JSON object with keys slug, version and html.
 * It uses one Moshi adapter for localised strings and one for localised ints, both created in the
 * constructor. fromJson collects each key into a local and builds the document only when all three
 * are present and non-null. toJson writes the three keys back in the same order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulVersionedDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulVersionedDocument>() {
    /**
     * Indexes 0, 1 and 2 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "version", "html")
    private val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java), emptySet(), "slug")
    /**
     * Int::class.javaObjectType supplies java.lang.Integer, the boxed class a parameterized type
     * argument needs.
     */
    private val contentfulLocalisedFieldOfIntAdapter: JsonAdapter<ContentfulLocalisedField<Int>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, Int::class.javaObjectType), emptySet(), "version")

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulVersionedDocument)"

    override fun fromJson(reader: JsonReader): ContentfulVersionedDocument {
        reader.beginObject()
        var slug: ContentfulLocalisedField<String>? = null
        var version: ContentfulLocalisedField<Int>? = null
        var content: ContentfulLocalisedField<String>? = null
        while (reader.hasNext()) {
            // An unlisted key gives -1 and is skipped with its value; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slug", "slug", reader)
                1 -> version = contentfulLocalisedFieldOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                // Errors here name both the Kotlin property content and the JSON key html, since
                // the two differ.
                2 -> content = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "html", reader)
            }
        }
        reader.endObject()
        // A key still missing after the closing brace fails here; for example, an object with only
        // slug and html reports version as missing.
        return ContentfulVersionedDocument(slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader),
                content = content ?: throw Util.missingProperty("content", "html", reader))
    }

    /**
     * A null document throws; wrap with nullSafe() to emit JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ContentfulVersionedDocument?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order matches options, and html is written from the content property.
        writer.beginObject()
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.slug)
        writer.name("version")
        contentfulLocalisedFieldOfIntAdapter.toJson(writer, value.version)
        writer.name("html")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
