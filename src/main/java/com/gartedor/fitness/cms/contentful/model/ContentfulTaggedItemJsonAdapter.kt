/*
 * Converts ContentfulTaggedItem to and from a JSON object with the keys tag and item, handing each
 * value to a Moshi adapter for ContentfulLocalisedField with String or ContentfulEntryLink as its
 * type argument. fromJson matches each key against the options table and stores the two values in
 * nullable locals, then builds the item once the object ends. toJson writes the two keys in a
 * fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.app.base.util.json.types.CollectionTypes
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ContentfulTaggedItemJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulTaggedItem>() {
    /**
     * The order of these names sets the indices that selectName returns, so tag is 0 and item is 1
     * in the when below. Reordering them without changing the branches would swap the fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("tag", "item")

    val contentfulLocalisedFieldOfStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> = moshi
        .adapter(CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java), emptySet(), "tag")

    val contentfulLocalisedFieldOfContentfulEntryLinkAdapter:
        JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>> = moshi
        .adapter(
            CollectionTypes.newParameterizedType(ContentfulLocalisedField::class.java, ContentfulEntryLink::class.java), emptySet(),
            "item"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentfulTaggedItem)"
    }

    override fun fromJson(reader: JsonReader): ContentfulTaggedItem {
        var tag: ContentfulLocalisedField<String>? = null
        var item: ContentfulLocalisedField<ContentfulEntryLink>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. For example,
            // {"tag":…,"extra":1,"item":…} reads tag, skips both the name and the value of extra,
            // then reads item.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails at once with unexpectedNull.
                // A key that is absent is caught only after the loop ends.
                0 -> tag = contentfulLocalisedFieldOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)
                1 -> item = contentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("item", "item", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared leave their locals null, so missingProperty is thrown. If a key
        // appears twice, the later value silently replaces the earlier one.
        return ContentfulTaggedItem(tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            item = item ?: throw Util.missingProperty("item", "item",
                reader
            ))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ContentfulTaggedItem?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.tag)
        writer.name("item")
        contentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
