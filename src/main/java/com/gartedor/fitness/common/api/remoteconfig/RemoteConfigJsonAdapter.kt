/*
 * Converts RemoteConfig to and from a JSON object holding three lists under alerts, features and
 * collections. The three list adapters are resolved from Moshi once and are used for both reading
 * and writing. Reading accepts keys in any order and skips unknown ones. It builds the object only
 * after the closing brace, so a null or absent list fails with a Moshi error naming the field.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfig>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alerts",
            "features",
            "collections")

    private val listOfCriticalMessageAlertAdapter:
            JsonAdapter<List<CriticalMessageAlert>> =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
                    CriticalMessageAlert::class.java), emptySet(), "alerts")

    private val listOfFeatureAdapter: JsonAdapter<List<Feature>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Feature::class.java), emptySet(), "features")

    private val listOfRemoteWorkoutCollectionAdapter:
            JsonAdapter<List<RemoteWorkoutCollection>> =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
                    RemoteWorkoutCollection::class.java), emptySet(), "collections")

    /**
     * The capacity 34 is the exact length of the result: 21 for the prefix, 12 for RemoteConfig
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RemoteConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteConfig {
        reader.beginObject()
        var alerts: List<CriticalMessageAlert>? = null
        var features: List<Feature>? = null
        var collections: List<RemoteWorkoutCollection>? = null
        // A key seen twice overwrites the earlier value, so its last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, which is separate from a missing key;
                // missing keys are caught after the loop.
                0 -> alerts = listOfCriticalMessageAlertAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alerts", "alerts", reader)
                1 -> features = listOfFeatureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("features", "features", reader)
                2 -> collections = listOfRemoteWorkoutCollectionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collections", "collections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"alerts":[],"features":[]} parses up to this point and then fails on the
        // absent collections.
        return RemoteConfig(
                alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader),
                features = features ?: throw Util.missingProperty("features", "features", reader),
                collections = collections ?: throw Util.missingProperty("collections",
                        "collections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteConfig?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alerts")
        listOfCriticalMessageAlertAdapter.toJson(writer, value_.alerts)
        writer.name("features")
        listOfFeatureAdapter.toJson(writer, value_.features)
        writer.name("collections")
        listOfRemoteWorkoutCollectionAdapter.toJson(writer, value_.collections)
        writer.endObject()
    }
}
