/*
 * Converts FitnessStoreTeaser to and from a JSON object, delegating each property to an adapter
 * resolved once from the supplied Moshi. fromJson gathers known keys into nullable locals and
 * requires image and premium. It builds the result through the primary constructor when every
 * defaultable key was present. Otherwise it uses Kotlin's defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all eleven keys in a fixed order.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class FitnessStoreTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<FitnessStoreTeaser>() {
    /**
     * Positions here are the indices selectName returns in fromJson, 0 for image through 10 for
     * showCtaButton, so reordering this list requires renumbering the branches.
     */
    private val options = JsonReader.Options.of("image", "title", "subtitle", "premium", "cta",
            "femaleImage", "maleImage", "femaleCta", "maleCta", "type", "showCtaButton")

    /**
     * The third argument only names the property in Moshi's error if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "premium")
    private val nullableCtaAdapter: JsonAdapter<FitnessStoreTeaser.Cta?> = moshi.adapter(FitnessStoreTeaser.Cta::class.java, emptySet(), "cta")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showCtaButton")

    /**
     * Cached on the first read that needs defaults; concurrent first reads at worst repeat the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FitnessStoreTeaser>? = null

    override fun fromJson(reader: JsonReader): FitnessStoreTeaser {
        reader.beginObject()
        var image: String? = null
        var title: String? = null
        var subtitle: String? = null
        var premium: Boolean? = null
        var cta: FitnessStoreTeaser.Cta? = null
        var femaleImage: String? = null
        var maleImage: String? = null
        var femaleCta: FitnessStoreTeaser.Cta? = null
        var maleCta: FitnessStoreTeaser.Cta? = null
        var type: String? = null
        var showCtaButton: Boolean? = null
        // A set bit tells the defaults constructor to use the default for that parameter position.
        // Reading femaleImage, maleImage, femaleCta, maleCta or type clears bits 5 to 9, and no
        // other key clears a bit.
        var mask0 = -1
        while (reader.hasNext()) {
            // -1 means a name outside options, which is skipped together with its value; a
            // repeated key is read again and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    image = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull, while an absent key fails
                    // after the loop with missingProperty.
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> {
                    premium = booleanAdapter.fromJson(reader)
                    if (premium == null) {
                        throw Util.unexpectedNull("premium", "premium", reader)
                    }
                }
                4 -> cta = nullableCtaAdapter.fromJson(reader)
                5 -> {
                    femaleImage = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a null value, so "femaleImage": null gives null,
                    // not the default.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    maleImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    femaleCta = nullableCtaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    maleCta = nullableCtaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> showCtaButton = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -993 is -1 with 0x20 through 0x200 (992 in total) cleared, so all five defaultable keys
        // were present. If only type is missing, mask0 is -481 and the reflective branch runs.
        return if (mask0 == -993) {
            if (image == null) {
                throw Util.missingProperty("image", "image", reader)
            }
            if (premium == null) {
                throw Util.missingProperty("premium", "premium", reader)
            }
            FitnessStoreTeaser(image, title, subtitle, premium, cta, femaleImage, maleImage, femaleCta, maleCta, type, showCtaButton)
        } else {
            // Parameter types mirror the primary constructor, followed by the int mask and the
            // DefaultConstructorMarker that Kotlin's defaults constructor takes.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef
                    ?: FitnessStoreTeaser::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, FitnessStoreTeaser.Cta::class.java,
                            String::class.java, String::class.java, FitnessStoreTeaser.Cta::class.java,
                            FitnessStoreTeaser.Cta::class.java, String::class.java, Boolean::class.javaObjectType,
                            Integer::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            if (image == null) {
                throw Util.missingProperty("image", "image", reader)
            }
            if (premium == null) {
                throw Util.missingProperty("premium", "premium", reader)
            }
            // Values must match the parameter order above; mask0 selects which positions take
            // defaults, and the trailing null fills the marker slot.
            arrayOf<Any?>(
                    image, // image
                    title, // title
                    subtitle, // subtitle
                    premium, // premium
                    cta, // cta
                    femaleImage, // femaleImage
                    maleImage, // maleImage
                    femaleCta, // femaleCta
                    maleCta, // maleCta
                    type, // type
                    showCtaButton, // showCtaButton
                    mask0, // mask0
                    null // DefaultConstructorMarker
            ).let { args ->
                constructor.newInstance(*args)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: FitnessStoreTeaser?) {
        // Nullable teasers must be written through nullSafe(), which handles null before this
        // method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed on; a writer with serializeNulls off drops both name
        // and value, so optional keys may be absent from the output.
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("premium")
        booleanAdapter.toJson(writer, value.premium)
        writer.name("cta")
        nullableCtaAdapter.toJson(writer, value.cta)
        writer.name("femaleImage")
        nullableStringAdapter.toJson(writer, value.femaleImage)
        writer.name("maleImage")
        nullableStringAdapter.toJson(writer, value.maleImage)
        writer.name("femaleCta")
        nullableCtaAdapter.toJson(writer, value.femaleCta)
        writer.name("maleCta")
        nullableCtaAdapter.toJson(writer, value.maleCta)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("showCtaButton")
        nullableBooleanAdapter.toJson(writer, value.showCtaButton)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the exact result length: 21 prefix characters, 18 for the name and the closing
        // parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("FitnessStoreTeaser").append(')')
        }
    }
}
