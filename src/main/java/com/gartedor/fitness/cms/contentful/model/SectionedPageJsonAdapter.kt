/*
 * Converts SectionedPage to and from a JSON object with slug, title and sections keys. fromJson
 * accepts the keys in any order, passes each known one to a sub-adapter and skips the rest. Only
 * after endObject does it check that all three were present. toJson always writes the three keys
 * in the same order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.fitness.common.model.Collection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class SectionedPageJsonAdapter(moshi: Moshi) : JsonAdapter<SectionedPage>() {

    /**
     * selectName returns 0, 1 or 2 for slug, title and sections, and -1 for an unlisted name.
     */
    private val options = JsonReader.Options.of("slug", "title", "sections")

    /**
     * Used for both slug and title, since both are non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")

    /**
     * Each rail element is decoded by whatever adapter this Moshi instance has for
     * Collection.Rail.
     */
    private val listOfRailAdapter =
        moshi.adapter<List<Collection.Rail>>(
            Types.newParameterizedType(List::class.java, Collection.Rail::class.java),
            emptySet(),
            "sections"
        )

    override fun fromJson(reader: JsonReader): SectionedPage {
        var slug: String? = null
        var title: String? = null
        var sections: List<Collection.Rail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // Example: {"slug":"a","title":"b"} reaches endObject with sections still null, so
                // missingProperty is thrown below; {"sections":null} throws unexpectedNull here
                // instead.
                2 -> sections = listOfRailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionedPage(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SectionedPage?) {
        // A null value throws rather than being written as JSON null; wrapping the adapter with
        // nullSafe() allows nulls.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sections")
        listOfRailAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SectionedPage)"
}
