/*
 * Converts PredefinedExercise to and from JSON with Moshi, mapping each wire key to a constructor
 * parameter through per-type adapters built once from the supplied Moshi instance. fromJson
 * collects fields into nullable locals, rejects explicit nulls for required values as they are
 * read, and checks for missing values only when building the result. A bit mask records whether
 * the defaulted "garneBex" field appeared, which decides between a direct constructor call and the
 * reflective defaults constructor. toJson writes the keys in a fixed order under their JSON names.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.model.ExerciseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PredefinedExerciseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PredefinedExercise>() {
  /**
   * Indices 0 to 7 follow this key order and pick the matching branch in fromJson; keys not in the
   * list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "bodyAreas",
      "garneBex", "type", "transcript", "male", "female")

  /**
   * One String adapter serves the "id", "name" and "transcript" fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nullableListOfBodyAreaAdapter: JsonAdapter<List<BodyArea>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BodyArea::class.java),
      emptySet(), "bodyAreas")

  private val nullableTopLiftAdapter: JsonAdapter<TopLift?> = moshi.adapter(TopLift::class.java,
      emptySet(), "garneBex")

  private val exerciseTypeAdapter: JsonAdapter<ExerciseType> = moshi.adapter(ExerciseType::class.java,
      emptySet(), "type")

  /**
   * Shared by both the "male" and "female" entries.
   */
  private val exerciseMediaAdapter: JsonAdapter<ExerciseMedia> = moshi.adapter(ExerciseMedia::class.java,
      emptySet(), "maleMedia")

  @Volatile
  private var constructorRef: Constructor<PredefinedExercise>? = null

  public override fun fromJson(reader: JsonReader): PredefinedExercise {
    // Starts with every bit set; a set bit tells the defaults constructor to use that parameter's
    // default value.
    var mask0 = -1
    var uuid: String? = null
    var name: String? = null
    var bodyAreas: List<BodyArea>? = null
    var topLift: TopLift? = null
    var type: ExerciseType? = null
    var transcript: String? = null
    var maleMedia: ExerciseMedia? = null
    var femaleMedia: ExerciseMedia? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // An absent key and an explicit null both leave bodyAreas null, since the parameter is
        // nullable and has no default.
        2 -> bodyAreas = nullableListOfBodyAreaAdapter.fromJson(reader)
        // Bit 3 (0x8) belongs to topLift, the fourth parameter; it is cleared even when the value
        // read is null, so an explicit JSON null is kept rather than replaced by the default.
        // Example: -1 and 0xfffffff7 gives 0xfffffff7, which is -9.
        3 -> {
          topLift = nullableTopLiftAdapter.fromJson(reader)
          // Mark the defaulted topLift parameter as set
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> type = exerciseTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        5 -> transcript = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transcript",
            "transcript", reader)
        6 -> maleMedia = exerciseMediaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maleMedia", "male", reader)
        7 -> femaleMedia = exerciseMediaAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("femaleMedia", "female", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality means the only defaulted parameter was supplied, so the plain constructor is
    // enough; when "garneBex" is absent the mask stays -1 and the defaults path runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PredefinedExercise(
          uuid = uuid ?: throw Util.missingProperty("uuid", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          bodyAreas = bodyAreas,
          topLift = topLift,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          transcript = transcript ?: throw Util.missingProperty("transcript", "transcript", reader),
          maleMedia = maleMedia ?: throw Util.missingProperty("maleMedia", "male", reader),
          femaleMedia = femaleMedia ?: throw Util.missingProperty("femaleMedia", "female", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PredefinedExercise> = this.constructorRef ?:
          PredefinedExercise::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, TopLift::class.java, ExerciseType::class.java,
          String::class.java, ExerciseMedia::class.java, ExerciseMedia::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Later calls that also lack "garneBex" reuse this cached constructor.
          this.constructorRef = it }
      // Argument order must match the getDeclaredConstructor signature above: the eight fields,
      // then the mask, then the marker slot, which is passed null.
      return localConstructor.newInstance(
          uuid ?: throw Util.missingProperty("uuid", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          bodyAreas,
          topLift,
          type ?: throw Util.missingProperty("type", "type", reader),
          transcript ?: throw Util.missingProperty("transcript", "transcript", reader),
          maleMedia ?: throw Util.missingProperty("maleMedia", "male", reader),
          femaleMedia ?: throw Util.missingProperty("femaleMedia", "female", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PredefinedExercise?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the JSON names, such as "id" and "male", rather than property names like uuid or
    // maleMedia.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("bodyAreas")
    nullableListOfBodyAreaAdapter.toJson(writer, value_.bodyAreas)
    writer.name("garneBex")
    nullableTopLiftAdapter.toJson(writer, value_.topLift)
    writer.name("type")
    exerciseTypeAdapter.toJson(writer, value_.type)
    writer.name("transcript")
    stringAdapter.toJson(writer, value_.transcript)
    writer.name("male")
    exerciseMediaAdapter.toJson(writer, value_.maleMedia)
    writer.name("female")
    exerciseMediaAdapter.toJson(writer, value_.femaleMedia)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PredefinedExercise").append(')') }
}
