/*
 * Converts CommunityWorkoutsConfig to and from JSON with Moshi, handing each list to an element
 * adapter taken from the Moshi instance at construction. fromJson accepts the two keys in any
 * order, skips unknown keys, and throws if either list is absent or null; toJson always writes
 * both keys, workouts first.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommunityWorkoutsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityWorkoutsConfig>() {
    /**
     * The position of each name sets what selectName returns: 0 for workouts, 1 for collections.
     */
    private val options = JsonReader.Options.of("workouts", "collections")

    /**
     * The last argument is the property name Moshi uses when reporting errors from this adapter.
     */
    private val listOfCommunityWorkoutAdapter: JsonAdapter<List<CommunityWorkout>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CommunityWorkout::class.java),
            emptySet(),
            "workouts"
        )

    private val listOfCommunityCollectionAdapter: JsonAdapter<List<CommunityCollection>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CommunityCollection::class.java
            ), emptySet(), "collections"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommunityWorkoutsConfig)"
    }

    override fun fromJson(reader: JsonReader): CommunityWorkoutsConfig {
        reader.beginObject()

        // Null means the key has not been seen yet, which lets the checks after the loop report a
        // missing property.
        var workouts: List<CommunityWorkout>? = null
        var collections: List<CommunityCollection>? = null

        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so both the name and its value are
            // skipped and reading continues with the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, unlike an absent key; if the key appears
                // twice, the later value replaces the earlier.
                0 -> workouts = listOfCommunityWorkoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workouts", "workouts", reader)

                1 -> collections = listOfCommunityCollectionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("collections", "collections", reader)
            }
        }

        reader.endObject()
        // These checks run after endObject, so input such as {"workouts": []} fails here on
        // collections.
        return CommunityWorkoutsConfig(
            workouts ?: throw Util.missingProperty("workouts", "workouts", reader),
            collections ?: throw Util.missingProperty("collections", "collections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, config: CommunityWorkoutsConfig?) {
        // A null config is never written as JSON null; the message points callers to nullSafe for
        // that.
        if (config == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workouts")
        listOfCommunityWorkoutAdapter.toJson(writer, config.workouts)
        writer.name("collections")
        listOfCommunityCollectionAdapter.toJson(writer, config.collections)
        writer.endObject()
    }
}
