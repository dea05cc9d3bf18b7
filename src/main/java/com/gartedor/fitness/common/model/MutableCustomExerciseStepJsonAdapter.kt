/*
 * Converts MutableCustomExerciseStep to and from JSON objects with Moshi, handing each property to
 * a typed sub-adapter resolved once from the Moshi instance. fromJson accepts keys in any order,
 * rejects explicit nulls for non-null properties, and records in a bitmask which parameters with
 * defaults were read. If all of them were read, it calls the constructor directly. Otherwise it
 * calls Kotlin's defaults constructor by reflection, cached in constructorRef, so the class
 * supplies the missing defaults. numberOfSets is assigned after construction, and toJson writes
 * every property under fixed keys.
 */
package com.gartedor.fitness.common.model

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class MutableCustomExerciseStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MutableCustomExerciseStep>() {
  /**
   * Defaults constructor, looked up on first use and then reused; volatile so other threads see
   * the published reference. Concurrent first calls may each perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MutableCustomExerciseStep>? = null

  /**
   * selectName returns the index in this list, so the when branches in fromJson depend on this
   * exact order. The key "garneBex" fills the topLift property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stepId",
      "name",
      "media",
      "transcript",
      "exerciseId",
      "repTargets",
      "weightTargets",
      "durationTargets",
      "type",
      "garneBex",
      "numberOfSets")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "stepId")

  private val nullableGenderExerciseMediaAdapter: JsonAdapter<GenderExerciseMedia?> =
      moshi.adapter(GenderExerciseMedia::class.java, emptySet(), "media")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "transcript")

  /**
   * The list itself is non-null but its elements may be null; the boxed Integer type makes Moshi
   * build elements of Int? rather than primitives.
   */
  private val arrayListOfNullableIntAdapter: JsonAdapter<ArrayList<Int?>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Int::class.javaObjectType), emptySet(), "repTargets")

  private val nullableArrayListOfNullableDoubleAdapter:
      JsonAdapter<ArrayList<Double?>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Double::class.javaObjectType), emptySet(), "weightTargets")

  private val exerciseTypeAdapter: JsonAdapter<ExerciseType> =
      moshi.adapter(ExerciseType::class.java, emptySet(), "type")

  private val nullableTopLiftAdapter: JsonAdapter<TopLift?> =
      moshi.adapter(TopLift::class.java, emptySet(), "garneBex")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfSets")

  override fun fromJson(reader: JsonReader): MutableCustomExerciseStep {
    reader.beginObject()
    var stepId: String? = null
    var name: String? = null
    var media: GenderExerciseMedia? = null
    var transcript: String? = null
    var exerciseId: String? = null
    var repTargets: ArrayList<Int?>? = null
    var weightTargets: ArrayList<Double?>? = null
    var durationTargets: ArrayList<Double?>? = null
    var type: ExerciseType? = null
    var topLift: TopLift? = null
    var numberOfSets: Int? = null
    // Starts with all bits set; a branch for a parameter with a default clears that parameter's
    // position bit (media 2, transcript 3, repTargets 5, weightTargets 6, durationTargets 7,
    // topLift 9). A cleared bit tells the defaults constructor to use the value read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stepId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here, while a missing key is reported after the loop by
          // missingProperty.
          if (stepId == null) {
            throw unexpectedNull("stepId",
                "stepId", reader)
          }
        }

        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw unexpectedNull("name",
                "name", reader)
          }
        }

        2 -> {
          media = nullableGenderExerciseMediaAdapter.fromJson(reader)
          // media may be null, so even a JSON null clears its bit and overrides the default.
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          transcript = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          exerciseId = stringAdapter.fromJson(reader)
          if (exerciseId == null) {
            throw unexpectedNull("exerciseId",
                "exerciseId", reader)
          }
        }

        5 -> {
          repTargets = arrayListOfNullableIntAdapter.fromJson(reader)
          if (repTargets == null) {
            throw unexpectedNull("repTargets",
                "repTargets", reader)
          }

          // The bit is cleared only after the null check, so a cleared bit 5 means repTargets is
          // non-null.
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          weightTargets = nullableArrayListOfNullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          durationTargets = nullableArrayListOfNullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          type = exerciseTypeAdapter.fromJson(reader)
          if (type == null) {
            throw unexpectedNull("type",
                "type", reader)
          }
        }

        9 -> {
          topLift = nullableTopLiftAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          numberOfSets = intAdapter.fromJson(reader)
          if (numberOfSets == null) {
            throw unexpectedNull("numberOfSets",
                "numberOfSets", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognized key is skipped together with its whole value, including nested objects
          // or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: MutableCustomExerciseStep
    // -749 is ~748, and 748 = 4+8+32+64+128+512, so every parameter with a default was read.
    // Example: JSON with only the required keys plus media gives mask0 = -1 and ~4 = -5, which
    // takes the reflective branch.
    if (mask0 == -749) {
      @Suppress("UNCHECKED_CAST")
      result = MutableCustomExerciseStep(stepId ?: throw missingProperty("stepId", "stepId",
          reader), name ?: throw missingProperty("name", "name", reader), media, transcript,
          exerciseId ?: throw missingProperty("exerciseId", "exerciseId", reader),
          repTargets as ArrayList<Int?>,
          weightTargets,
          durationTargets,
          type ?: throw missingProperty("type", "type", reader),
          topLift)

    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef

      if (localConstructor == null) {
        // The parameter types are the ten constructor types, then an int for the mask and the
        // marker type that identify Kotlin's synthetic defaults constructor.
        localConstructor = MutableCustomExerciseStep::class.java.getDeclaredConstructor(String::class.java, String::class.java, GenderExerciseMedia::class.java, String::class.java, String::class.java, ArrayList::class.java, ArrayList::class.java, ArrayList::class.java, ExerciseType::class.java, TopLift::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      }
      // Required properties still throw when absent. Nulls passed for parameters whose bit is
      // still set are replaced by their defaults, and the trailing null fills the marker slot.
      result = localConstructor.newInstance(stepId ?: throw missingProperty("stepId", "stepId",
          reader), name ?: throw missingProperty("name", "name", reader), media, transcript,
          exerciseId ?: throw missingProperty("exerciseId", "exerciseId", reader), repTargets,
          weightTargets, durationTargets, type ?: throw missingProperty("type", "type", reader),
          topLift, mask0, null)
    }
    // numberOfSets is not a constructor parameter, so it is assigned here; when its key was
    // absent, the property keeps the value set at construction.
    result.numberOfSets = numberOfSets ?: result.numberOfSets

    return result
  }

  override fun toJson(writer: JsonWriter, value_: MutableCustomExerciseStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // numberOfSets is written too, so it survives a round trip through fromJson.
    writer.beginObject()
    writer.name("stepId")
    stringAdapter.toJson(writer, value_.stepId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("media")
    nullableGenderExerciseMediaAdapter.toJson(writer, value_.media)
    writer.name("transcript")
    nullableStringAdapter.toJson(writer, value_.transcript)
    writer.name("exerciseId")
    stringAdapter.toJson(writer, value_.exerciseId)
    writer.name("repTargets")
    arrayListOfNullableIntAdapter.toJson(writer, value_.repTargets)
    writer.name("weightTargets")
    nullableArrayListOfNullableDoubleAdapter.toJson(writer, value_.weightTargets)
    writer.name("durationTargets")
    nullableArrayListOfNullableDoubleAdapter.toJson(writer, value_.durationTargets)
    writer.name("type")
    exerciseTypeAdapter.toJson(writer, value_.type)
    writer.name("garneBex")
    nullableTopLiftAdapter.toJson(writer, value_.topLift)
    writer.name("numberOfSets")
    intAdapter.toJson(writer, value_.numberOfSets)

    writer.endObject()
  }

  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(MutableCustomExerciseStep)") }
}
