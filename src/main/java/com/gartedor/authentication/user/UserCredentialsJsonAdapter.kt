/*
 * Converts UserCredentials to and from JSON in a single pass. fromJson matches each name to its
 * position in options, keeps the last value of a repeated name and skips unknown ones. A required
 * token that is JSON null fails at once with unexpectedNull; one that never appears fails after
 * the object with missingProperty. toJson writes the six names in a fixed order.
 */
package com.gartedor.authentication.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes UserCredentials. The four token fields are required; expiresAt and scope may be
 * null or absent.
 */
public class UserCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<UserCredentials>() {
    /**
     * The option order fixes the indexes 0 to 5 that the when below switches on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("accessToken", "type", "idToken", "refreshToken", "expiresAt", "scope")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * Moshi has no built-in Date adapter, so the Moshi given must have one registered or this
     * lookup throws.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "expiresAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "scope")

    override fun toString(): String = "GeneratedJsonAdapter(UserCredentials)"

    override fun fromJson(reader: JsonReader): UserCredentials {
        var accessToken: String? = null
        var type: String? = null
        var idToken: String? = null
        var refreshToken: String? = null
        var expiresAt: Date? = null
        var scope: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "idToken", reader)
                3 -> refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                4 -> expiresAt = nullableDateAdapter.fromJson(reader)
                5 -> scope = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endObject has already run, so a missing required token is reported only after the whole
        // object was read.
        return UserCredentials(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                expiresAt = expiresAt,
                scope = scope
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCredentials?) {
        // A null value is refused here; nullSafe is the wrapper that writes null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expiresAt")
        // With a writer whose serializeNulls is off, a null expiresAt or scope leaves its name out
        // entirely; with it on, null is written.
        nullableDateAdapter.toJson(writer, value_.expiresAt)
        writer.name("scope")
        nullableStringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }
}
