/*
 * Reads and writes FitnessStoreTeaser.Cta as a JSON object with two required keys: button as text
 * and action as an android.net.Uri. Reading ignores unknown keys and fails on an explicit null or
 * a missing key, and writing emits both keys.
 */
package com.gartedor.fitness.common.api.fitness.model

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class FitnessStoreTeaser_CtaJsonAdapter(moshi: Moshi) : JsonAdapter<FitnessStoreTeaser.Cta>() {
    private val options = JsonReader.Options.of("button", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "button")
    /**
     * Moshi has no built-in Uri adapter, so the supplied Moshi must have one registered or
     * constructing this adapter fails.
     */
    private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): FitnessStoreTeaser.Cta {
        reader.beginObject()
        var button: String? = null
        var action: Uri? = null
        while (reader.hasNext()) {
            // Unknown names are skipped with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    button = stringAdapter.fromJson(reader)
                    if (button == null) {
                        throw Util.unexpectedNull("button", "button", reader)
                    }
                }
                1 -> {
                    action = uriAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject; for example {"button":"Go"} passes the loop and
        // fails here for action.
        if (button == null) {
            throw Util.missingProperty("button", "button", reader)
        }
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        return FitnessStoreTeaser.Cta(button, action)
    }

    override fun toJson(writer: JsonWriter, value: FitnessStoreTeaser.Cta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        stringAdapter.toJson(writer, value.button)
        writer.name("action")
        uriAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is 21 prefix characters, 22 for the name and one parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("FitnessStoreTeaser.Cta").append(')')
        }
    }
}
