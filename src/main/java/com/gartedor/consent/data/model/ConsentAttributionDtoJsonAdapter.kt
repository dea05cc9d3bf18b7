/*
 * Reads and writes ConsentAttributionDto as a JSON object with four keys. Parsing collects the
 * fields into local nullables, then picks a constructor. When "language" was read, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found once by
 * reflection, so that "language" falls back to "en". Writing always emits all four keys in a fixed
 * order.
 */
package com.gartedor.consent.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentAttributionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsentAttributionDto>() {
    /**
     * The key order fixes the indexes that selectName returns in fromJson (storeCode 0 … location
     * 3).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeCode", "platform", "language", "location")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeCode")
    private val platformTypeDtoAdapter: JsonAdapter<PlatformTypeDto> =
        moshi.adapter(PlatformTypeDto::class.java, emptySet(), "platform")
    private val attributionLocationDtoAdapter: JsonAdapter<AttributionLocationDto> =
        moshi.adapter(AttributionLocationDto::class.java, emptySet(), "location")

    /**
     * Cached reflective constructor; volatile so one thread's lookup is seen by others, while
     * concurrent first calls may each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentAttributionDto>? = null

    override fun fromJson(reader: JsonReader): ConsentAttributionDto {
        var storeCode: String? = null
        var platform: PlatformTypeDto? = null
        var language: String? = null
        var location: AttributionLocationDto? = null
        // Bit 2 (value 4) marks the defaulted "language" parameter; a set bit tells the defaults
        // constructor to use the default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value, and an explicit JSON null on any
            // field throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> storeCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeCode", "storeCode", reader)
                1 -> platform = platformTypeDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "platform",
                        "platform",
                        reader
                    )
                2 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                    // Clears bit 2: -1 and -5 gives -5, so the mask reads -5 exactly when
                    // "language" was parsed.
                    mask = mask and -0x5
                }

                3 -> location = attributionLocationDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)

                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties present: call the primary constructor; otherwise use the
        // synthetic defaults constructor so that "language" falls back to its default.
        if (mask == -5) {
            // In this branch "language" was assigned a non-null value, so the cast holds; a
            // missing required key throws missingProperty.
            return ConsentAttributionDto(
                storeCode
                    ?: throw Util.missingProperty("storeCode", "storeCode", reader),
                platform
                    ?: throw Util.missingProperty("platform", "platform", reader),
                language as String,
                location
                    ?: throw Util.missingProperty("location", "location", reader)
            )
        } else {
            var currentConstructor = constructorRef
            if (currentConstructor == null) {
                // The extra Int parameter takes the mask, and the marker parameter tells this
                // constructor apart from the primary one.
                currentConstructor = ConsentAttributionDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    PlatformTypeDto::class.java,
                    String::class.java,
                    AttributionLocationDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = currentConstructor
            }

            // Example: JSON without "language" leaves the mask at -1 and passes null, so the
            // constructor substitutes "en".
            return currentConstructor.newInstance(
                storeCode
                    ?: throw Util.missingProperty("storeCode", "storeCode", reader),
                platform
                    ?: throw Util.missingProperty("platform", "platform", reader),
                language,
                location
                    ?: throw Util.missingProperty("location", "location", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConsentAttributionDto?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeCode")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("platform")
        platformTypeDtoAdapter.toJson(writer, value_.platform)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("location")
        attributionLocationDtoAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    /**
     * The capacity is 43: the prefix has 21 characters, the class name 21, and the closing
     * parenthesis 1.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("ConsentAttributionDto").append(')') }
}
