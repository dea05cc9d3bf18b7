/*
 * Converts ConsentAttribution to and from JSON with Moshi, using one String adapter for the three
 * text fields and a nested adapter for the location enum. Reading walks the object key by key,
 * rejects explicit nulls, and records in a bit mask which defaulted fields appeared. If both
 * platform and language were present, the plain constructor runs. Otherwise a reflectively found
 * Kotlin defaults constructor receives the mask, so missing fields take their declared defaults.
 * Writing always emits all four keys.
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ConsentAttributionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentAttribution>() {
    /**
     * The order here fixes the indexes selectName returns: 0 storeCode, 1 platform, 2 language, 3
     * location.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeCode", "platform",
        "language", "location")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "storeCode")

    private val consentAttributionLocationAdapter: JsonAdapter<ConsentAttributionLocation> =
        moshi.adapter(ConsentAttributionLocation::class.java, emptySet(), "location")

    /**
     * Looked up lazily on the first read that needs defaults. Concurrent first reads may each look
     * it up, and volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentAttribution>? = null

    override fun fromJson(reader: JsonReader): ConsentAttribution {
        var storeCode: String? = null
        var platform: String? = null
        var language: String? = null
        var location: ConsentAttributionLocation? = null
        // All bits start set. Bit 1 (platform) and bit 2 (language) are cleared when their key is
        // read, so a bit that stays set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is caught only
                    // after the object ends. A repeated key keeps its last value.
                    if (storeCode == null) {
                        throw Util.unexpectedNull("storeCode", "storeCode", reader)
                    }
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    location = consentAttributionLocationAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull("location", "location", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is 0xfffffff9, so both defaulted fields were supplied.
        // Example: JSON with storeCode, platform and location but no language leaves 0xfffffffb
        // cleared only at bit 1, giving 0xfffffffd; the else branch runs and language becomes
        // "en".
        return if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ConsentAttribution(
                storeCode = storeCode ?: throw Util.missingProperty("storeCode", "storeCode", reader),
                platform = platform as String,
                language = language as String,
                location = location ?: throw Util.missingProperty("location", "location", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then construct the instance
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConsentAttribution> =
                this.constructorRef ?:
                    ConsentAttribution::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java,
                            ConsentAttributionLocation::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker. A
            // null platform or language is passed as is and replaced by its default because its
            // bit is still set.
            localConstructor.newInstance(
                storeCode ?: throw Util.missingProperty("storeCode", "storeCode", reader),
                platform,
                language,
                location ?: throw Util.missingProperty("location", "location", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes platform and language even when they hold default values, so output always carries
     * all four keys.
     */
    override fun toJson(writer: JsonWriter, value_: ConsentAttribution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("storeCode")
        stringAdapter.toJson(writer, value_.storeCode)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("location")
        consentAttributionLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConsentAttribution)"
}
