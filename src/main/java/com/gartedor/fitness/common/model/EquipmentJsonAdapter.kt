/*
 * Converts Equipment to and from a JSON object keyed id, name and slug, using one String adapter
 * for all three. fromJson accepts the keys in any order and skips unknown ones. It calls the
 * constructor directly, since no field has a default value.
 */
package com.gartedor.fitness.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EquipmentJsonAdapter(moshi: Moshi): JsonAdapter<Equipment>() {

    /**
     * Positions 0, 1 and 2 map to the when branches in fromJson, so reordering these names changes
     * which field receives which value.
     */
    val options:JsonReader.Options = JsonReader.Options.of("id", "name", "slug")

    val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString():kotlin.String {
        return buildString(35) { append("GeneratedJsonAdapter(").append("Equipment").append(')') }
    }

    override fun fromJson(reader:JsonReader):Equipment {
        var id:kotlin.String? = null
        var name:kotlin.String? = null
        var slug:kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /**
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any key fails immediately, and a repeated key keeps the last
                // value read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                2 -> slug = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("slug", "slug", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null, which fails here with a missing-property
        // error instead of building a partial object.
        return Equipment(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            slug = slug ?: throw com.squareup.moshi.internal.Util.missingProperty("slug", "slug", reader)
        )
    }

    override fun toJson(writer:JsonWriter, value_:Equipment?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all three keys in the order id, name, slug, each through the same String adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }


}
