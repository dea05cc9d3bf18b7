/*
 * Converts RemoteWorkoutCollection to and from a JSON object with eight keys, mapping about,
 * imageURL, identifiers and collections onto differently named properties. Its four adapters come
 * from Moshi at construction and serve both directions. fromJson gathers each key into a nullable
 * local. After the closing brace it checks that all seven required keys were seen, while rails
 * alone may be null or absent. toJson writes the eight keys in the same order.
 */
package com.gartedor.fitness.common.api.remoteconfig

import com.gartedor.fitness.common.api.fitness.model.CommunityCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.net.URL

class RemoteWorkoutCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteWorkoutCollection>() {
    /**
     * Positions 0 to 7 are the indexes selectName returns and must stay aligned with the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", 
            "subtitle", "aboutTitle", "about", "imageURL", "identifiers", "collections")

    /**
     * This one adapter serves all five string properties, not just id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * URL parsing is left to whichever adapter the Moshi instance provides for java.net.URL.
     */
    private val uRLAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java, emptySet(), "imageUrl")

    private val listOfStringAdapter: JsonAdapter<List<String>> = 
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "workoutIds")

    /**
     * Typed as nullable so rails can hold null when the key is present with a null value.
     */
    private val nullableListOfCommunityCollectionAdapter: JsonAdapter<List<CommunityCollection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, 
            CommunityCollection::class.java), emptySet(), "rails")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoteWorkoutCollection").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoteWorkoutCollection {
        reader.beginObject()
        var id: String? = null
        var name_: String? = null
        var subtitle: String? = null
        var aboutTitle: String? = null
        var aboutContent: String? = null
        var imageUrl: URL? = null
        var workoutIds: List<String>? = null
        var rails: List<CommunityCollection>? = null
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and an unknown key such as tags takes
            // the -1 branch.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name_ = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> aboutTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aboutTitle", "aboutTitle", reader)
                // The error reports both names, the property aboutContent and the JSON key about,
                // so a failure can be traced back to the payload.
                4 -> aboutContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aboutContent", "about", reader)
                5 -> imageUrl = uRLAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageURL", reader)
                6 -> workoutIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("workoutIds", "identifiers", reader)
                // There is no null check here, so both an explicit null and an absent key leave
                // rails null.
                7 -> rails = nullableListOfCommunityCollectionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject. For example, an object lacking
        // identifiers parses fully and then fails at workoutIds.
        return RemoteWorkoutCollection(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name_ ?: throw Util.missingProperty("name", "name", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                aboutTitle = aboutTitle ?: throw Util.missingProperty("aboutTitle", "aboutTitle", reader),
                aboutContent = aboutContent ?: throw Util.missingProperty("aboutContent", "about", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageURL", reader),
                workoutIds = workoutIds ?: throw Util.missingProperty("workoutIds", "identifiers", reader),
                rails = rails
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers who want null output need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteWorkoutCollection?): Unit {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("aboutTitle")
        stringAdapter.toJson(writer, value_.aboutTitle)
        writer.name("about")
        stringAdapter.toJson(writer, value_.aboutContent)
        writer.name("imageURL")
        uRLAdapter.toJson(writer, value_.imageUrl)
        writer.name("identifiers")
        listOfStringAdapter.toJson(writer, value_.workoutIds)
        writer.name("collections")
        // rails is written even when it is null; the null goes to its adapter and the key is not
        // omitted.
        nullableListOfCommunityCollectionAdapter.toJson(writer, value_.rails)
        writer.endObject()
    }
}
