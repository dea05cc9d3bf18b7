/*
 * Converts between JSON objects and MediaDto using Moshi. fromJson matches each key against the
 * options table, reads the value through one of three shared delegate adapters, and records in a
 * bitmask which of the seven keys appeared. When every key appeared it calls the MediaDto
 * constructor directly. Otherwise it calls a constructor found by reflection and cached in
 * constructorRef, which receives the mask so that absent keys take their defaults. toJson always
 * writes all seven properties in a fixed order.
 */
package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class MediaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaDto>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match both
     * the when branch and the mask bit used in fromJson. Reordering these names without moving
     * those branches would put values into the wrong properties.
     */
    private val options: Options = Options.of(
        "id",
        "height",
        "width",
        "src",
        "position",
        "productId",
        "alt",
    )

    /**
     * Shared by id and productId; it is non-nullable, so fromJson turns a JSON null into an error
     * instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by height, width and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "height",
    )

    /**
     * Shared by src and alt, the only two properties that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "src",
    )

    /**
     * Filled on the first object that lacks a key, so later incomplete objects skip the
     * getDeclaredConstructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MediaDto>? = null

    override fun fromJson(reader: JsonReader): MediaDto {
        var id = 0L
        var height = 0
        var width = 0
        var src: String? = null
        var position = 0
        var productId = 0L
        var alt: String? = null
        // Bit n stays set until option n has been read. Starting from -1 sets every bit, and only
        // bits 0 to 6 are ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key must be consumed, or the next
                    // hasNext/selectName would read from the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws the JsonDataException built by Util.unexpectedNull.
                    // A missing key does not throw; id keeps 0 here and its mask bit stays set, so
                    // the default comes from the constructor instead.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                    mask = mask and 0xffff_fffe.toInt()
                }

                1 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "height",
                        "height",
                        reader
                    )

                    mask = mask and 0xffff_fffd.toInt()
                }

                2 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "width",
                        "width",
                        reader
                    )

                    mask = mask and 0xffff_fffb.toInt()
                }

                3 -> {
                    // A null is stored as read, and the bit is still cleared, so an explicit null
                    // does not fall back to the default.
                    src = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff_fff7.toInt()
                }

                4 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position",
                        "position",
                        reader
                    )

                    mask = mask and 0xffff_ffef.toInt()
                }

                5 -> {
                    productId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productId",
                        "productId",
                        reader
                    )

                    mask = mask and 0xffff_ffdf.toInt()
                }
                6 -> {
                    alt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff_ffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 leaves 0xffffff80. For example, JSON holding only id and src gives
        // -1 & ~1 & ~8 = 0xfffffff6, which takes the reflective branch.
        if (mask == 0xffff_ff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return MediaDto(
                id = id,
                height = height,
                width = width,
                src = src,
                position = position,
                productId = productId,
                alt = alt,
            )
        } else {
            // The signature lists the seven property types, then an Int for the mask, then the
            // marker type. This shape must match the constructor that Kotlin generates for default
            // arguments.
            val localConstructor: Constructor<MediaDto> = constructorRef ?: MediaDto::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Set bits in the mask make the constructor ignore the passed placeholder and use the
            // default. The final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                height,
                width,
                src,
                position,
                productId,
                alt,
                mask,
                null
            )
        }
    }

    /**
     * The NullPointerException makes callers wrap this adapter with nullSafe() to write a null
     * MediaDto.
     */
    override fun toJson(writer: JsonWriter, value_: MediaDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("height")
        intAdapter.toJson(writer, value_.height)

        writer.name("width")
        intAdapter.toJson(writer, value_.width)

        writer.name("src")
        // Whether a null src keeps its name in the output depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.src)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        writer.name("productId")
        longAdapter.toJson(writer, value_.productId)

        writer.name("alt")
        nullableStringAdapter.toJson(writer, value_.alt)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("MediaDto").append(')')
        }
    }
}
