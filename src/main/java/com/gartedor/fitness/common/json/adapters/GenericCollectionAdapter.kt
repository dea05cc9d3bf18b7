/*
 * Moshi adapter that writes any collection as a JSON array, with each element going through the
 * item type's adapter. Reading fills a collection made by the supplied factory.
 */
package com.gartedor.fitness.common.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GenericCollectionAdapter<TItem, TCollection: Collection<TItem>>(
    clazz: Class<TItem>,
    moshi: Moshi,
    private val createEmptyCollection: () -> TCollection
): JsonAdapter<TCollection>() {
    private val itemAdapter: JsonAdapter<TItem> = moshi.adapter(clazz)

    override fun fromJson(reader: JsonReader): TCollection {
        // The factory must return a mutable collection, or this cast fails at runtime.
        val result = createEmptyCollection() as MutableCollection<TItem>

        reader.beginArray()

        while (reader.hasNext()) {
            val item = itemAdapter.fromJson(reader)
            result.add(item as TItem)
        }

        reader.endArray()

        return result as TCollection
    }

    override fun toJson(writer: JsonWriter, value: TCollection?) {
        // A null collection is written as JSON null, not as an empty array.
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginArray()

        value.forEach { itemAdapter.toJson(writer, it) }

        writer.endArray()
    }
}
