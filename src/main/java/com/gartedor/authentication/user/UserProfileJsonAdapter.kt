/*
 * Converts UserProfile to and from a JSON object with Moshi. fromJson matches each name against
 * the options table and hands the value to a per-type delegate adapter, and mask0 records which
 * defaulted fields appeared. After the object closes, it calls either the constructor directly or
 * a cached reflective constructor that fills in defaults. toJson writes the twelve fields in a
 * fixed order using the same delegates. The delegates and the cached constructor are the only
 * state kept between calls.
 */
package com.gartedor.authentication.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Reads and writes UserProfile as a JSON object. gartedorId, premium and authServiceId are
 * required. shopifyIdentities and intercomId may be absent and then take the constructor's
 * defaults. The other fields are nullable and stay null when absent.
 */
public class UserProfileJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfile>() {
    /**
     * The order of names here fixes the index that selectName returns, so each when branch in
     * fromJson depends on its position; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gartedorId", "email",
            "displayName", "givenName", "familyName", "premium", "premiumStart",
            "premiumExpiry", "authServiceId", "subscriptionSource", "shopifyIdentities",
            "intercomId")

    /**
     * Shared by gartedorId and authServiceId; a JSON null can still come back as null here, and
     * fromJson turns that into an unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "gartedorId")

    /**
     * Shared by the five optional string fields, so each of them accepts JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Used only for premium, whose null result fromJson rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "premium")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "premiumStart")

    private val nullableSubscriptionSourceAdapter: JsonAdapter<UserProfile.SubscriptionSource?> =
            moshi.adapter(UserProfile.SubscriptionSource::class.java, emptySet(),
            "subscriptionSource")

    /**
     * Built for List<ShopifyUser>, so each element is decoded by the adapter the Moshi instance
     * supplies for ShopifyUser.
     */
    private val listOfShopifyUserAdapter: JsonAdapter<List<UserProfile.ShopifyUser>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserProfile.ShopifyUser::class.java), emptySet(), "shopifyIdentities")

    /**
     * Caches the defaults constructor, which is looked up on the first parse that lacks a
     * defaulted field. Volatile makes a stored value visible to other threads, and concurrent
     * first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserProfile)"

    /**
     * Fields are collected into nullable locals in any order, and a repeated name overwrites the
     * earlier value. Required fields are checked only after endObject, so a missing one fails with
     * missingProperty, while an explicit null fails during the loop with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): UserProfile {
        var gartedorId: String? = null
        var email: String? = null
        var displayName: String? = null
        var givenName: String? = null
        var familyName: String? = null
        var premium: Boolean? = null
        var premiumStart: Date? = null
        var premiumExpiry: Date? = null
        var authServiceId: String? = null
        var subscriptionSource: UserProfile.SubscriptionSource? = null
        var shopifyIdentities: List<UserProfile.ShopifyUser>? = null
        var intercomId: String? = null
        // All bits start set; bit 10 is cleared when shopifyIdentities is read and bit 11 when
        // intercomId is read, so a bit still set later means the constructor default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gartedorId = stringAdapter.fromJson(reader)
                    if (gartedorId == null) {
                        throw Util.unexpectedNull("gartedorId", "gartedorId", reader)
                    }
                }
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> displayName = nullableStringAdapter.fromJson(reader)
                3 -> givenName = nullableStringAdapter.fromJson(reader)
                4 -> familyName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    premium = booleanAdapter.fromJson(reader)
                    if (premium == null) {
                        throw Util.unexpectedNull("premium", "premium", reader)
                    }
                }
                6 -> premiumStart = nullableDateAdapter.fromJson(reader)
                7 -> {
                    premiumExpiry = nullableDateAdapter.fromJson(reader)
                }
                8 -> {
                    authServiceId = stringAdapter.fromJson(reader)
                    if (authServiceId == null) {
                        throw Util.unexpectedNull("authServiceId", "authServiceId", reader)
                    }
                }
                9 -> subscriptionSource = nullableSubscriptionSourceAdapter.fromJson(reader)
                10 -> {
                    shopifyIdentities = listOfShopifyUserAdapter.fromJson(reader)
                    // shopifyIdentities has a default but may not be null: an explicit null fails
                    // here instead of falling back to the default.
                    if (shopifyIdentities == null) {
                        throw Util.unexpectedNull("shopifyIdentities", "shopifyIdentities", reader)
                    }
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    intercomId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null is passed on, and
                    // the constructor default applies only when the name is absent.
                    mask0 = mask0 and (1 shl 11).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName drops the unmatched name, skipValue consumes its whole value,
                    // nested objects included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Taken only when both defaulted fields appeared: -1 with bits 10 and 11 cleared is
        // 0xfffff3ff. If intercomId is absent, for example, bit 11 stays set and the reflective
        // path below is used.
        if (mask0 == 0xfffff3ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserProfile(
                    gartedorId = gartedorId ?: throw Util.missingProperty("gartedorId", "gartedorId", reader),
                    email = email,
                    displayName = displayName,
                    givenName = givenName,
                    familyName = familyName,
                    premium = premium ?: throw Util.missingProperty("premium", "premium", reader),
                    premiumStart = premiumStart,
                    premiumExpiry = premiumExpiry,
                    authServiceId = authServiceId ?: throw Util.missingProperty("authServiceId", "authServiceId", reader),
                    subscriptionSource = subscriptionSource,
                    shopifyIdentities = shopifyIdentities as List<UserProfile.ShopifyUser>,
                    intercomId = intercomId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<UserProfile> =
                    this.constructorRef ?:
                    UserProfile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Date::class.java, Date::class.java,
                    String::class.java, UserProfile.SubscriptionSource::class.java, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed as the bitmask argument, so its set bits select the defaults for
            // shopifyIdentities or intercomId, and the trailing null fills the marker parameter.
            // The arguments must match, in order, the parameter types in the lookup above.
            return localConstructor.newInstance(
                    gartedorId ?: throw Util.missingProperty("gartedorId", "gartedorId", reader),
                    email,
                    displayName,
                    givenName,
                    familyName,
                    premium ?: throw Util.missingProperty("premium", "premium", reader),
                    premiumStart,
                    premiumExpiry,
                    authServiceId ?: throw Util.missingProperty("authServiceId", "authServiceId", reader),
                    subscriptionSource,
                    shopifyIdentities,
                    intercomId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every field name in the same order as options and passes nulls to the delegates;
     * whether a null field appears in the output is left to the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: UserProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gartedorId")
        stringAdapter.toJson(writer, value_.gartedorId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("givenName")
        nullableStringAdapter.toJson(writer, value_.givenName)
        writer.name("familyName")
        nullableStringAdapter.toJson(writer, value_.familyName)
        writer.name("premium")
        booleanAdapter.toJson(writer, value_.premium)
        writer.name("premiumStart")
        nullableDateAdapter.toJson(writer, value_.premiumStart)
        writer.name("premiumExpiry")
        nullableDateAdapter.toJson(writer, value_.premiumExpiry)
        writer.name("authServiceId")
        stringAdapter.toJson(writer, value_.authServiceId)
        writer.name("subscriptionSource")
        nullableSubscriptionSourceAdapter.toJson(writer, value_.subscriptionSource)
        writer.name("shopifyIdentities")
        listOfShopifyUserAdapter.toJson(writer, value_.shopifyIdentities)
        writer.name("intercomId")
        nullableStringAdapter.toJson(writer, value_.intercomId)
        writer.endObject()
    }
}
