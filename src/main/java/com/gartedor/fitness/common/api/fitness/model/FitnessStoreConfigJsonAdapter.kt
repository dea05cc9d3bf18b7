/*
 * Reads and writes FitnessStoreConfig as a JSON object with two keys, both required and non-null.
 * Both list adapters are built once from the given Moshi and reused for every call. fromJson
 * collects each key into a local, skips unknown keys, and checks that both were seen only after
 * the whole object is read. toJson writes the same two keys back in a fixed order.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FitnessStoreConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FitnessStoreConfig>() {
  /**
   * The index selectName returns follows this order: 0 is "athletes" and 1 is "drataVioWorkouts";
   * changing the order breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("athletes", "drataVioWorkouts")

  private val listOfAthletePlanInformationAdapter:
      JsonAdapter<List<AthletePlanInformation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AthletePlanInformation::class.java),
      emptySet(), "athletes")

  private val listOfFollowAlongWorkoutAdapter: JsonAdapter<List<FollowAlongWorkout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FollowAlongWorkout::class.java),
      emptySet(), "drataVioWorkouts")

  override fun fromJson(reader: JsonReader): FitnessStoreConfig {
    // These stay null until their key is read, which is how a missing key is detected later; if a
    // key repeats, the later value replaces the earlier one.
    var athletes: List<AthletePlanInformation>? = null
    var followAlongWorkouts: List<FollowAlongWorkout>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the list is rejected here, unlike a missing key, which fails
        // later with a different error.
        0 -> athletes =
            listOfAthletePlanInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("athletes", "athletes",
            reader)
        1 -> followAlongWorkouts =
            listOfFollowAlongWorkoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drataVioWorkouts",
            "drataVioWorkouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the reader would be left on an unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a missing key is reported only once the whole object has been read.
    return FitnessStoreConfig(
        athletes = athletes ?: throw Util.missingProperty("athletes", "athletes", reader),
        followAlongWorkouts = followAlongWorkouts ?: throw Util.missingProperty("drataVioWorkouts",
            "drataVioWorkouts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FitnessStoreConfig?) {
    // Nullable values must go through a nullSafe wrapper; this adapter itself never writes a JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under the same names fromJson reads, so the output can be read back.
    writer.name("athletes")
    listOfAthletePlanInformationAdapter.toJson(writer, value_.athletes)
    writer.name("drataVioWorkouts")
    listOfFollowAlongWorkoutAdapter.toJson(writer, value_.followAlongWorkouts)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 40) {
    append("GeneratedJsonAdapter(FitnessStoreConfig)")
  }
}
