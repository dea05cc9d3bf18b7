/*
 * Converts between JSON objects and ProductDto using Moshi, covering 37 named properties that are
 * each read through a nullable delegate adapter. fromJson matches each key against the options
 * table, reads the value through one of the shared adapter fields, and records which keys appeared
 * in two bitmasks. When all 37 appeared it calls the ProductDto constructor directly. Otherwise it
 * uses a reflectively found defaults constructor cached in constructorRef, passing both masks so
 * that absent keys take their defaults. toJson writes every property in the same order as the
 * options table, and nested media, size and rating values go through adapters obtained from the
 * Moshi instance.
 */
package com.gartedor.fitness.data.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ProductDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductDto>() {
    /**
     * Index i in this list is the when branch i in fromJson. Indices 0 to 31 map to bits 0 to 31
     * of mask0, and indices 32 to 36 map to bits 0 to 4 of mask1. Adding or moving a name means
     * updating the branch, the mask bit, the constructor signature and toJson together.
     */
    private val options: Options = Options.of(
        "id",
        "title",
        "description",
        "type",
        "createdAt",
        "updatedAt",
        "publishedAt",
        "handle",
        "scope",
        "tags",
        "price",
        "compareAtPrice",
        "discountPercentage",
        "gender",
        "fit",
        "canonicalColour",
        "promotionalMessaging",
        "colour",
        "sku",
        "collections",
        "merchandising",
        "inStock",
        "sizeInStock",
        "availableSizes",
        "percentInStock",
        "media",
        "featuredMedia",
        "label",
        "objectID",
        "labels",
        "willRestock",
        "completeTheSetSku",
        "getTheLook",
        "rating",
        "model",
        "lowestPrice",
        "tier",
    )

    /**
     * Shared by id, createdAt, updatedAt and publishedAt. It uses the boxed Long type so that a
     * JSON null reads as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * Shared by every String property, not only title. The name passed here serves only for
     * Moshi's lookup and messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Shared by tags, gender, collections, sizeInStock, labels and getTheLook.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "tags",
        )

    /**
     * Shared by discountPercentage, percentInStock and tier.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "discountPercentage",
    )

    /**
     * Shared by inStock and willRestock.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "inStock",
    )

    /**
     * List elements are decoded by whatever adapter the Moshi instance supplies for
     * AvailableSizesDto.
     */
    private val nullableListOfAvailableSizesDtoAdapter: JsonAdapter<List<AvailableSizesDto>?> =
        moshi.adapter<List<AvailableSizesDto>?>(
            Types.newParameterizedType(
                List::class.java,
                AvailableSizesDto::class.java
            ),
            emptySet(),
            "availableSizes",
        )

    /**
     * Decodes the media list, delegating each element to Moshi's adapter for MediaDto.
     */
    private val nullableListOfMediaDtoAdapter = moshi.adapter<List<MediaDto>?>(
        Types.newParameterizedType(
            List::class.java,
            MediaDto::class.java
        ),
        emptySet(),
        "media",
    )

    /**
     * Holds one MediaDto for featuredMedia. Unlike MediaDto's own adapter, this one is requested
     * as nullable, so an explicit null is stored.
     */
    private val nullableMediaDtoAdapter: JsonAdapter<MediaDto?> = moshi.adapter<MediaDto?>(
        MediaDto::class.java,
        emptySet(),
        "featuredMedia",
    )

    /**
     * Delegates the rating object to Moshi's adapter for RatingDto.
     */
    private val nullableRatingDtoAdapter: JsonAdapter<RatingDto?> = moshi.adapter<RatingDto?>(
        RatingDto::class.java,
        emptySet(),
        "rating",
    )

    /**
     * Cached after the first object that lacks any key. The field is volatile, so a thread that
     * finds it set sees the stored Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDto>? = null

    /**
     * No property here rejects null, so the only failures come from malformed JSON or from the
     * delegate adapters. A missing key and an explicit null differ: the first leaves the mask bit
     * set and yields the constructor default, while the second clears the bit and yields null.
     */
    override fun fromJson(reader: JsonReader): ProductDto {
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var type: String? = null
        var createdAt: Long? = null
        var updatedAt: Long? = null
        var publishedAt: Long? = null
        var handle: String? = null
        var scope: String? = null
        var tags: List<String>? = null
        var price: String? = null
        var compareAtPrice: String? = null
        var discountPercentage: Int? = null
        var gender: List<String>? = null
        var fit: String? = null
        var canonicalColour: String? = null
        var promotionalMessaging: String? = null
        var colour: String? = null
        var sku: String? = null
        var collections: List<String>? = null
        var merchandising: String? = null
        var inStock: Boolean? = null
        var sizeInStock: List<String>? = null
        var availableSizes: List<AvailableSizesDto>? = null
        var percentInStock: Int? = null
        var media: List<MediaDto>? = null
        var featuredMedia: MediaDto? = null
        var label: String? = null
        var objectID: String? = null
        var labels: List<String>? = null
        var willRestock: Boolean? = null
        var completeTheSetSku: String? = null
        var getTheLook: List<String>? = null
        var rating: RatingDto? = null
        var model: String? = null
        var lowestPrice: String? = null
        var tier: Int? = null
        // One Int only holds 32 flags, so the 37 properties are split across two masks. Both start
        // at -1, meaning nothing has been seen yet.
        var mask0 = -1
        // Only bits 0 to 4 of mask1 are used; bits 5 to 31 stay set for good.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and clearing the same bit again
                    // changes nothing.
                    id = nullableLongAdapter.fromJson(reader)
                    // 0xfffffffe is ~1 and clears bit 0. Each following branch clears the next
                    // bit, so branch n uses ~(1 shl n).
                    mask0 = mask0 and 0xffff_fffe.toInt()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_fffd.toInt()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_fffb.toInt()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_fff7.toInt()
                }

                4 -> {
                    createdAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_ffef.toInt()
                }

                5 -> {
                    updatedAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_ffdf.toInt()
                }

                6 -> {
                    publishedAt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_ffbf.toInt()
                }

                7 -> {
                    handle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_ff7f.toInt()
                }

                8 -> {
                    scope = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_feff.toInt()
                }

                9 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_fdff.toInt()
                }

                10 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_fbff.toInt()
                }

                11 -> {
                    compareAtPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_f7ff.toInt()
                }

                12 -> {
                    discountPercentage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_efff.toInt()
                }

                13 -> {
                    gender = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_dfff.toInt()
                }

                14 -> {
                    fit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_bfff.toInt()
                }

                15 -> {
                    canonicalColour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff_7fff.toInt()
                }

                16 -> {
                    promotionalMessaging = nullableStringAdapter.fromJson(reader)
                    // Index 16 is the first bit in the upper 16 bits, so the zero moves from the
                    // low half of the constant to the high half.
                    mask0 = mask0 and 0xfffe_ffff.toInt()
                }

                17 -> {
                    colour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffd_ffff.toInt()
                }

                18 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffb_ffff.toInt()
                }

                19 -> {
                    collections = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7_ffff.toInt()
                }

                20 -> {
                    merchandising = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffef_ffff.toInt()
                }

                21 -> {
                    inStock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdf_ffff.toInt()
                }

                22 -> {
                    sizeInStock = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbf_ffff.toInt()
                }

                23 -> {
                    availableSizes = nullableListOfAvailableSizesDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7f_ffff.toInt()
                }

                24 -> {
                    percentInStock = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeff_ffff.toInt()
                }

                25 -> {
                    // Only a list is accepted here. A single media object under this key fails in
                    // the list adapter.
                    media = nullableListOfMediaDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdff_ffff.toInt()
                }

                26 -> {
                    featuredMedia = nullableMediaDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbff_ffff.toInt()
                }

                27 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ff_ffff.toInt()
                }

                28 -> {
                    objectID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefff_ffff.toInt()
                }

                29 -> {
                    labels = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfff_ffff.toInt()
                }

                30 -> {
                    willRestock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfff_ffff.toInt()
                }

                31 -> {
                    completeTheSetSku = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, and 0x7fff_ffff already fits in an Int, so it needs
                    // no toInt. After this, mask0 can reach exactly 0.
                    mask0 = mask0 and 0x7fff_ffff
                }

                32 -> {
                    getTheLook = nullableListOfStringAdapter.fromJson(reader)
                    // Index 32 starts over at bit 0 of mask1.
                    mask1 = mask1 and 0xffff_fffe.toInt()
                }

                33 -> {
                    rating = nullableRatingDtoAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff_fffd.toInt()
                }

                34 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff_fffb.toInt()
                }

                35 -> {
                    lowestPrice = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff_fff7.toInt()
                }

                36 -> {
                    tier = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff_ffef.toInt()
                }
            }
        }
        reader.endObject()

        // Every key present means all 32 bits of mask0 are cleared and bits 0 to 4 of mask1 are
        // cleared, leaving 0xffffffe0. For example, JSON with every key except tier leaves mask1 =
        // 0xffffffef, so it takes the reflective branch, and tier gets its constructor default.
        if (mask0 == 0 && mask1 == 0xffff_ffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ProductDto(
                id = id,
                title = title,
                description = description,
                type = type,
                createdAt = createdAt,
                updatedAt = updatedAt,
                publishedAt = publishedAt,
                handle = handle,
                scope = scope,
                tags = tags,
                price = price,
                compareAtPrice = compareAtPrice,
                discountPercentage = discountPercentage,
                gender = gender,
                fit = fit,
                canonicalColour = canonicalColour,
                promotionalMessaging = promotionalMessaging,
                colour = colour,
                sku = sku,
                collections = collections,
                merchandising = merchandising,
                inStock = inStock,
                sizeInStock = sizeInStock,
                availableSizes = availableSizes,
                percentInStock = percentInStock,
                media = media,
                featuredMedia = featuredMedia,
                label = label,
                objectID = objectID,
                labels = labels,
                willRestock = willRestock,
                completeTheSetSku = completeTheSetSku,
                getTheLook = getTheLook,
                rating = rating,
                model = model,
                lowestPrice = lowestPrice,
                tier = tier,
            )
        } else {
            // The first 37 types mirror the property order, followed by two primitive Int masks
            // and the marker type. This is the shape Kotlin gives a defaults constructor for more
            // than 32 parameters. Boxed types are used where the properties are nullable, so any
            // type change in ProductDto must be reflected here.
            val localConstructor: Constructor<ProductDto> = constructorRef ?: ProductDto::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, // 0
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType, // 5
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java, // 10
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java, // 15
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java, // 20
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                List::class.java, // 25
                MediaDto::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType, // 30
                String::class.java,
                List::class.java,
                RatingDto::class.java,
                String::class.java,
                String::class.java, // 35
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Arguments must match the signature above in order. Placeholders for absent keys are
            // ignored because their bits are set, and the trailing null fills the marker.
            return localConstructor.newInstance(
                id,
                title,
                description,
                type,
                createdAt,
                updatedAt,
                publishedAt,
                handle,
                scope,
                tags,
                price,
                compareAtPrice,
                discountPercentage,
                gender,
                fit,
                canonicalColour,
                promotionalMessaging,
                colour,
                sku,
                collections,
                merchandising,
                inStock,
                sizeInStock,
                availableSizes,
                percentInStock,
                media,
                featuredMedia,
                label,
                objectID,
                labels,
                willRestock,
                completeTheSetSku,
                getTheLook,
                rating,
                model,
                lowestPrice,
                tier,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Throws instead of writing null, so callers needing a nullable ProductDto must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 37 names are written even when their values are null. Whether a null value's name
        // survives depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("createdAt")
        nullableLongAdapter.toJson(writer, value_.createdAt)

        writer.name("updatedAt")
        nullableLongAdapter.toJson(writer, value_.updatedAt)

        writer.name("publishedAt")
        nullableLongAdapter.toJson(writer, value_.publishedAt)

        writer.name("handle")
        nullableStringAdapter.toJson(writer, value_.handle)

        writer.name("scope")
        nullableStringAdapter.toJson(writer, value_.scope)

        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)

        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)

        writer.name("compareAtPrice")
        nullableStringAdapter.toJson(writer, value_.compareAtPrice)

        writer.name("discountPercentage")
        nullableIntAdapter.toJson(writer, value_.discountPercentage)

        writer.name("gender")
        nullableListOfStringAdapter.toJson(writer, value_.gender)

        writer.name("fit")
        nullableStringAdapter.toJson(writer, value_.fit)

        writer.name("canonicalColour")
        nullableStringAdapter.toJson(writer, value_.canonicalColour)

        writer.name("promotionalMessaging")
        nullableStringAdapter.toJson(writer, value_.promotionalMessaging)

        writer.name("colour")
        nullableStringAdapter.toJson(writer, value_.colour)

        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)

        writer.name("collections")
        nullableListOfStringAdapter.toJson(writer, value_.collections)

        writer.name("merchandising")
        nullableStringAdapter.toJson(writer, value_.merchandising)

        writer.name("inStock")
        nullableBooleanAdapter.toJson(writer, value_.inStock)

        writer.name("sizeInStock")
        nullableListOfStringAdapter.toJson(writer, value_.sizeInStock)

        writer.name("availableSizes")
        nullableListOfAvailableSizesDtoAdapter.toJson(writer, value_.availableSizes)

        writer.name("percentInStock")
        nullableIntAdapter.toJson(writer, value_.percentInStock)

        writer.name("media")
        // Each MediaDto element is written by the adapter that Moshi supplied for MediaDto.
        nullableListOfMediaDtoAdapter.toJson(writer, value_.media)

        writer.name("featuredMedia")
        nullableMediaDtoAdapter.toJson(writer, value_.featuredMedia)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("objectID")
        nullableStringAdapter.toJson(writer, value_.objectID)

        writer.name("labels")
        nullableListOfStringAdapter.toJson(writer, value_.labels)

        writer.name("willRestock")
        nullableBooleanAdapter.toJson(writer, value_.willRestock)

        writer.name("completeTheSetSku")
        nullableStringAdapter.toJson(writer, value_.completeTheSetSku)

        writer.name("getTheLook")
        nullableListOfStringAdapter.toJson(writer, value_.getTheLook)

        writer.name("rating")
        nullableRatingDtoAdapter.toJson(writer, value_.rating)

        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)

        writer.name("lowestPrice")
        nullableStringAdapter.toJson(writer, value_.lowestPrice)

        writer.name("tier")
        nullableIntAdapter.toJson(writer, value_.tier)

        // Closing the object is needed for the writer to accept the next value or to close.
        writer.endObject()
    }

    /**
     * The 32 is only an initial capacity for the builder and does not limit the result's length.
     */
    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("ProductDto").append(')')
        }
    }
}
