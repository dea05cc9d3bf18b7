/*
 * Converts UserProfile.ShopifyUser to and from a two-field JSON object, customerId and store, both
 * required and non-null. fromJson collects the fields in any order and builds the object after the
 * object closes, and toJson writes them back in that same order.
 */
package com.gartedor.authentication.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserProfile_ShopifyUserJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfile.ShopifyUser>() {
    /**
     * Index 0 maps to customerId and index 1 to store in fromJson's when, so reordering these
     * names swaps the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "store")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "customerId")

    /**
     * store is decoded by the adapter the Moshi instance provides for ShopifyStore.
     */
    private val shopifyStoreAdapter: JsonAdapter<UserProfile.ShopifyStore> =
            moshi.adapter(UserProfile.ShopifyStore::class.java, emptySet(), "store")

    override fun toString(): String = "GeneratedJsonAdapter(UserProfile.ShopifyUser)"

    override fun fromJson(reader: JsonReader): UserProfile.ShopifyUser {
        var customerId: String? = null
        var store: UserProfile.ShopifyStore? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull, while an absent
                    // name is caught only at construction with missingProperty.
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customerId", reader)
                    }
                }
                1 -> {
                    store = shopifyStoreAdapter.fromJson(reader)
                    if (store == null) {
                        throw Util.unexpectedNull("store", "store", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names and their values are consumed, so extra JSON fields don't
                    // stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated name keeps its last value, because each branch overwrites the local.
        return UserProfile.ShopifyUser(
                customerId = customerId ?: throw Util.missingProperty("customerId", "customerId",
                        reader),
                store = store ?: throw Util.missingProperty("store", "store", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfile.ShopifyUser?) {
        // Null input is rejected, and both fields are written unconditionally because neither can
        // be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("store")
        shopifyStoreAdapter.toJson(writer, value_.store)
        writer.endObject()
    }
}
