/*
 * Reads and writes ContentfulSectionedPage as a JSON object with the keys slug, title and
 * sections, using delegate adapters obtained from Moshi at construction. fromJson collects values
 * in locals while scanning keys and builds the page only after the object closes, so required
 * fields are checked once all keys are seen. toJson writes the same three keys in a fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulSectionedPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentfulSectionedPage>() {

    /**
     * selectName returns positions in this list, and the when branches in fromJson rely on them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "title", "sections")

    /**
     * Used for both slug and title.
     */
    private val contentfulLocalisedFieldOfStringAdapter:
        JsonAdapter<ContentfulLocalisedField<String>> =
        moshi.adapter<ContentfulLocalisedField<String>>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                String::class.java
            ),
            emptySet(), "slug"
        )

    /**
     * Built from a nested parameterized type, so Moshi looks up an adapter for a localised list of
     * entry links rather than a raw List.
     */
    private val nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>?> =
        moshi.adapter<ContentfulLocalisedField<List<ContentfulEntryLink>>?>(
            Types.newParameterizedType(
                ContentfulLocalisedField::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    ContentfulEntryLink::class.java
                )
            ),
            emptySet(), "sections"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulSectionedPage)"

    override fun fromJson(reader: JsonReader): ContentfulSectionedPage {
        var slug: ContentfulLocalisedField<String>? = null
        var title: ContentfulLocalisedField<String>? = null
        var sections: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // slug and title are required. A null decoded value throws here, and an absent key
                // throws missingProperty when the page is built.
                0 -> slug = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                1 -> title = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // sections may be null or missing. In that case ContentfulSectionedPage.resolve
                // returns null instead of the read failing here.
                2 -> sections =
                    nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter
                        .fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentfulSectionedPage(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sections = sections
        )
    }

    /**
     * A null page throws rather than writing JSON null. Callers that need null output must wrap
     * the adapter, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ContentfulSectionedPage?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("slug")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.slug)

        writer.name("title")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.title)

        writer.name("sections")
        nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(
            writer, value.sections
        )
        writer.endObject()
    }
}
