/*
 * Converts ContentfulTeaser objects to and from JSON objects with Moshi. Each key's value is
 * handed to an adapter for ContentfulLocalisedField of the matching element type. The constructor
 * resolves those delegate adapters once from the supplied Moshi, and fromJson and toJson then
 * share them along with the key table. Reading fills one local per key, skips unknown keys and
 * builds the teaser only after the closing brace, failing when image, title or subtitle is null or
 * absent. Writing emits all ten keys in a fixed order.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.fitness.common.api.fitness.model.FitnessStoreTeaser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentfulTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<ContentfulTeaser>() {
    /**
     * Key table for selectName: positions 0 to 9 are the branch numbers in fromJson, so adding or
     * reordering a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "femaleImage", "maleImage", "title", "subtitle", "type", "cta", "femaleCta", "maleCta", "showCtaButton")
    /**
     * The last argument only labels this delegate; the next adapter asks for the same
     * parameterized type, so both image adapters decode alike and the optional branches differ
     * only in not rejecting a null result.
     */
    private val contentfulLocalisedFieldOfAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java), emptySet(), "image")
    private val nullableContentfulLocalisedFieldOfNullableAssetLinkAdapter: JsonAdapter<ContentfulLocalisedField<AssetLink>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, AssetLink::class.java), emptySet(), "femaleImage")
    private val contentfulLocalisedFieldOfNullableStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java), emptySet(), "title")
    private val nullableContentfulLocalisedFieldOfNullableStringAdapter: JsonAdapter<ContentfulLocalisedField<String>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, String::class.java), emptySet(), "type")
    private val nullableContentfulLocalisedFieldOfNullableCtaAdapter: JsonAdapter<ContentfulLocalisedField<FitnessStoreTeaser.Cta>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, FitnessStoreTeaser.Cta::class.java), emptySet(), "cta")
    /**
     * Boolean::class.javaObjectType gives java.lang.Boolean, since a parameterized type argument
     * must be a boxed class, not primitive boolean.
     */
    private val nullableContentfulLocalisedFieldOfNullableBooleanAdapter: JsonAdapter<ContentfulLocalisedField<Boolean>> = moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java, Boolean::class.javaObjectType), emptySet(), "showCtaButton")

    override fun toString(): String = "GeneratedJsonAdapter(ContentfulTeaser)"

    /**
     * Each key found overwrites its local, so a repeated key keeps its last value; required fields
     * fail at once on a JSON null and after endObject when absent.
     */
    override fun fromJson(reader: JsonReader): ContentfulTeaser {
        reader.beginObject()
        var image: ContentfulLocalisedField<AssetLink>? = null
        var femaleImage: ContentfulLocalisedField<AssetLink>? = null
        var maleImage: ContentfulLocalisedField<AssetLink>? = null
        var title: ContentfulLocalisedField<String>? = null
        var subtitle: ContentfulLocalisedField<String>? = null
        var type: ContentfulLocalisedField<String>? = null
        var cta: ContentfulLocalisedField<FitnessStoreTeaser.Cta>? = null
        var femaleCta: ContentfulLocalisedField<FitnessStoreTeaser.Cta>? = null
        var maleCta: ContentfulLocalisedField<FitnessStoreTeaser.Cta>? = null
        var showCtaButton: ContentfulLocalisedField<Boolean>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted key is dropped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field raises Moshi's unexpected-null error here
                // rather than reaching the missing-property check.
                0 -> image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                // These optional fields accept null and simply stay null when their key is absent.
                1 -> femaleImage = nullableContentfulLocalisedFieldOfNullableAssetLinkAdapter.fromJson(reader)
                2 -> maleImage = nullableContentfulLocalisedFieldOfNullableAssetLinkAdapter.fromJson(reader)
                3 -> title = contentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> subtitle = contentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                5 -> type = nullableContentfulLocalisedFieldOfNullableStringAdapter.fromJson(reader)
                6 -> cta = nullableContentfulLocalisedFieldOfNullableCtaAdapter.fromJson(reader)
                7 -> femaleCta = nullableContentfulLocalisedFieldOfNullableCtaAdapter.fromJson(reader)
                8 -> maleCta = nullableContentfulLocalisedFieldOfNullableCtaAdapter.fromJson(reader)
                9 -> showCtaButton = nullableContentfulLocalisedFieldOfNullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object with image and title but no subtitle fails here with a
        // missing-property error naming subtitle.
        return ContentfulTeaser(
                image = image ?: throw Util.missingProperty("image", "image", reader),
                femaleImage = femaleImage,
                maleImage = maleImage,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                type = type,
                cta = cta,
                femaleCta = femaleCta,
                maleCta = maleCta,
                showCtaButton = showCtaButton
        )
    }

    /**
     * Writes keys in the same order as options, optional ones included, so how a null optional
     * field appears depends on its delegate adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: ContentfulTeaser?) {
        if (value == null) {
            // A top-level null is refused; wrapping this adapter with nullSafe() writes a JSON
            // null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.image)
        writer.name("femaleImage")
        nullableContentfulLocalisedFieldOfNullableAssetLinkAdapter.toJson(writer, value.femaleImage)
        writer.name("maleImage")
        nullableContentfulLocalisedFieldOfNullableAssetLinkAdapter.toJson(writer, value.maleImage)
        writer.name("title")
        contentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        contentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("type")
        nullableContentfulLocalisedFieldOfNullableStringAdapter.toJson(writer, value.type)
        writer.name("cta")
        nullableContentfulLocalisedFieldOfNullableCtaAdapter.toJson(writer, value.cta)
        writer.name("femaleCta")
        nullableContentfulLocalisedFieldOfNullableCtaAdapter.toJson(writer, value.femaleCta)
        writer.name("maleCta")
        nullableContentfulLocalisedFieldOfNullableCtaAdapter.toJson(writer, value.maleCta)
        writer.name("showCtaButton")
        nullableContentfulLocalisedFieldOfNullableBooleanAdapter.toJson(writer, value.showCtaButton)
        writer.endObject()
    }
}
