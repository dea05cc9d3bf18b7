/*
 * Reads and writes CustomOrdering as a JSON object with three optional string-list properties:
 * warm-up, main and cool-down order. One shared list adapter handles every property in both
 * directions. fromJson records in a bitmask which keys appeared. When all three did, it uses the
 * plain constructor; otherwise it uses a defaults-aware constructor found by reflection, which is
 * looked up once and cached.
 */
package com.gartedor.fitness.ui.perform

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class CustomOrderingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomOrdering>() {
    /**
     * The index of each name here is what selectName returns, so the order must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "warmUpCustomOrder",
        "mainCustomOrder",
        "coolDownCustomOrder",
    )

    /**
     * One adapter is created once and serves all three properties, since they share the type
     * List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            Util.NO_ANNOTATIONS,
            "warmUpCustomOrder",
        )

    /**
     * Caches the defaults-aware constructor, which is filled on first use; it is volatile so a
     * value set by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CustomOrdering>? = null

    override fun fromJson(reader: JsonReader): CustomOrdering {
        var warmUpCustomOrder: List<String>? = null
        var mainCustomOrder: List<String>? = null
        var coolDownCustomOrder: List<String>? = null
        // Starts with all bits set; bits 0, 1 and 2 are cleared when the warm-up, main or
        // cool-down key is read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    warmUpCustomOrder = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mainCustomOrder = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    coolDownCustomOrder = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared, meaning every key was present. For
        // example, if only mainCustomOrder is present, mask0 becomes -1 and not 2, i.e.
        // 0xFFFFFFFD, so the else branch runs.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return CustomOrdering(
                warmUpCustomOrder,
                mainCustomOrder,
                coolDownCustomOrder,
            )
        } else {
            // The Kotlin defaults constructor takes the three lists, then the mask, where a set
            // bit means the property keeps its declared default, then a marker passed as null.
            val localConstructor: Constructor<CustomOrdering> = this.constructorRef ?:
            CustomOrdering::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                warmUpCustomOrder,
                mainCustomOrder,
                coolDownCustomOrder,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomOrdering?) {
        if (value_ == null) {
            // Null values are refused here; callers that need null support must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling as in options, so the output reads back through
        // fromJson.
        writer.name("warmUpCustomOrder")
        nullableListOfStringAdapter.toJson(writer, value_.warmUpCustomOrder)
        writer.name("mainCustomOrder")
        nullableListOfStringAdapter.toJson(writer, value_.mainCustomOrder)
        writer.name("coolDownCustomOrder")
        nullableListOfStringAdapter.toJson(writer, value_.coolDownCustomOrder)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CustomOrdering").append(')')
    }
}
