/*
 * Moshi adapter converting RatingDto to and from a JSON object with one average key. Reading
 * records in a bit mask whether the key appeared. It builds through the plain constructor when the
 * key was present, or through the reflective defaults constructor when it was not. Writing always
 * emits the average key.
 */
package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("average")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "average")

    /**
     * Cached once found; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RatingDto>? = null

    override fun fromJson(reader: JsonReader): RatingDto {
        var average: Float? = null
        // All bits set marks every parameter as defaulted; reading average clears bit 0, so -1 and
        // 0xfffffffe gives -2.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    average = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mask0 == 0xfffffffe.toInt()) {
            return RatingDto(
                average = average
            )
        }

        // Field absent: use the synthetic defaults constructor
        val localConstructor: Constructor<RatingDto> = this.constructorRef
            ?: RatingDto::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // With average absent the mask stays -1, telling the constructor to apply the default
        // null.
        return localConstructor.newInstance(average, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RatingDto?) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("average")
        nullableFloatAdapter.toJson(writer, value_.average)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RatingDto)"
}
