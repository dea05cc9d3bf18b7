/*
 * Converts a workout Round to and from JSON with Moshi: fromJson collects the four keys in any
 * order, skipping unknown ones, and builds the Round once the object ends, while toJson writes the
 * same four keys back. title, type and steps are required and fail on null or absence, whereas
 * subtitle may be null or missing.
 */
package com.gartedor.contentful.sync.room

import com.gartedor.contentful.sync.room.FollowAlongWorkout.Round
import com.gartedor.contentful.sync.room.FollowAlongWorkout.RoundType
import com.gartedor.contentful.sync.room.FollowAlongWorkout.Step
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FollowAlongWorkout_RoundJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Round>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are keyed by
   * those positions, so the order must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "subtitle", "type", "steps")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Differs from titleAdapter only in nullability; its result is stored without a null check.
   */
  private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val typeAdapter: JsonAdapter<RoundType> =
      moshi.adapter(RoundType::class.java, emptySet(), "type")

  private val stepsAdapter:
      JsonAdapter<List<Step>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Step::class.java), emptySet(), "steps")

  /**
   * No property has a default here, so there is no mask and the constructor is called directly; a
   * repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): Round {
    var title: String? = null
    var subtitle: String? = null
    var type: RoundType? = null
    var steps: List<Step>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> subtitle = subtitleAdapter.fromJson(reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> steps = stepsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps",
            "steps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of a required key is detected only after endObject, when every key has had its
    // chance to appear.
    return Round(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      subtitle = subtitle,
      type = type ?: throw Util.missingProperty("type", "type", reader),
      steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
    )
  }

  /**
   * Writes the same keys fromJson reads, in options order, and rejects a null Round up front.
   */
  override fun toJson(writer: JsonWriter, value_: Round?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("steps")
    stepsAdapter.toJson(writer, value_.steps)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DrataVioWorkout.Round)"
}
