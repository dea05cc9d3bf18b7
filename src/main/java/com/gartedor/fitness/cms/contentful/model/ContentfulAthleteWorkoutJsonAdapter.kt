/*
 * Converts a Contentful workout entry's JSON object to and from ContentfulAthleteWorkout, where
 * each key holds one localised field. The constructor asks Moshi for one adapter per distinct
 * field type, and both fromJson and toJson pass each key's value to those shared adapters.
 * fromJson matches keys by their position in options, holds each value in a local, and builds the
 * model only after the whole object is read, so key order in the input does not matter. Several
 * JSON keys differ from the property names they fill, and toJson writes the same JSON keys back so
 * fromJson can read its output again.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.contentful.sync.model.AssetLink
import com.gartedor.contentful.sync.model.ContentfulEntryLink
import com.gartedor.contentful.sync.model.ContentfulLocalisedField
import com.gartedor.contentful.sync.model.ContentfulNullableLocalisedField
import com.gartedor.fitness.common.api.fitness.model.BodyArea

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

/**
 * Keeps no per-call state: every adapter field is resolved once from the given Moshi, and each
 * read or write only uses them.
 */
public class ContentfulAthleteWorkoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentfulAthleteWorkout>() {
  /**
   * A name's index in this list is the case number selectName returns in fromJson, so inserting or
   * reordering a name shifts every later branch; for example "exercises" is index 14 and fills
   * details, while "exerciseList" is index 16 and fills the exercises property.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "heroImage", "heroVideo",
      "image", "workoutType", "equipment", "equipmentFilters", "newUntilDate", "workoutLevel",
      "description", "duration", "author", "bodyArea", "warmUpExercises", "exercises",
      "coolDownExercises", "exerciseList", "workoutFormats", "environment")

  /**
   * Moshi resolves each adapter from the parameterized Type; the trailing string only labels the
   * property the adapter is for.
   */
  val contentfulLocalisedFieldOfStringAdapter:
      JsonAdapter<ContentfulLocalisedField<String>> = moshi.adapter(Types.newParameterizedType(
      ContentfulLocalisedField::class.java, String::class.java), emptySet(), "name")

  /**
   * Shared by heroImage and image, which both hold an AssetLink and are both required.
   */
  val contentfulLocalisedFieldOfAssetLinkAdapter:
      JsonAdapter<ContentfulLocalisedField<AssetLink>> = moshi.adapter(Types.newParameterizedType(
      ContentfulLocalisedField::class.java, AssetLink::class.java), emptySet(), "heroImage")

  /**
   * heroVideo is the only key read through this ContentfulNullableLocalisedField wrapper over an
   * entry link; workoutType and author use the ContentfulLocalisedField adapter below.
   */
  val nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter:
      JsonAdapter<ContentfulNullableLocalisedField<ContentfulEntryLink>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulNullableLocalisedField::class.java,
      ContentfulEntryLink::class.java), emptySet(), "heroVideo")

  val nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter:
      JsonAdapter<ContentfulLocalisedField<ContentfulEntryLink>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      ContentfulEntryLink::class.java), emptySet(), "workoutType")

  /**
   * Used for equipment, equipmentFilters and workoutFormats; exerciseList has the same type but
   * goes through a separate adapter field and is required in fromJson.
   */
  val nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter:
      JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      Types.newParameterizedType(List::class.java, ContentfulEntryLink::class.java)),
      emptySet(), "equipment")

  val nullableContentfulNullableLocalisedFieldOfDateAdapter:
      JsonAdapter<ContentfulNullableLocalisedField<Date>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulNullableLocalisedField::class.java,
      Date::class.java), emptySet(), "newUntil")

  val nullableContentfulLocalisedFieldOfStringAdapter:
      JsonAdapter<ContentfulLocalisedField<String>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      String::class.java), emptySet(), "workoutLevel")

  /**
   * Int::class.javaObjectType asks for java.lang.Integer, because a generic type argument has to
   * be the boxed type.
   */
  val nullableContentfulLocalisedFieldOfIntAdapter:
      JsonAdapter<ContentfulLocalisedField<Int>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      Int::class.javaObjectType), emptySet(), "duration")

  val nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter:
      JsonAdapter<ContentfulLocalisedField<List<BodyArea>>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      Types.newParameterizedType(List::class.java, BodyArea::class.java)),
      emptySet(), "bodyAreas")

  /**
   * Serves both warmUpExercises and coolDownExercises; the middle section, under the JSON key
   * exercises, uses the ContentfulLocalisedField adapter below and is required.
   */
  val nullableContentfulNullableLocalisedFieldOfListOfExerciseDetailsAdapter:
      JsonAdapter<ContentfulNullableLocalisedField<List<ContentfulAthleteWorkout.ExerciseDetails>>?> =
      moshi.adapter(Types.newParameterizedType(ContentfulNullableLocalisedField::class.java,
      Types.newParameterizedType(List::class.java,
      ContentfulAthleteWorkout.ExerciseDetails::class.java)), emptySet(), "warmUp")

  val contentfulLocalisedFieldOfListOfExerciseDetailsAdapter:
      JsonAdapter<ContentfulLocalisedField<List<ContentfulAthleteWorkout.ExerciseDetails>>> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      Types.newParameterizedType(List::class.java,
      ContentfulAthleteWorkout.ExerciseDetails::class.java)), emptySet(), "details")

  val contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter:
      JsonAdapter<ContentfulLocalisedField<List<ContentfulEntryLink>>> =
      moshi.adapter(Types.newParameterizedType(ContentfulLocalisedField::class.java,
      Types.newParameterizedType(List::class.java, ContentfulEntryLink::class.java)),
      emptySet(), "exercises")

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulAthleteWorkout)"

  /**
   * Each known key's value overwrites its local, so a duplicate key keeps its last value. The
   * required properties (name, heroImage, image, details, exercises) fail in two ways: an explicit
   * JSON null throws unexpectedNull as soon as it is read, and an absent key throws
   * missingProperty after endObject. Optional properties stay null whether their key is absent or
   * set to null.
   */
  override fun fromJson(reader: JsonReader): ContentfulAthleteWorkout {
    reader.beginObject()
    var name: ContentfulLocalisedField<String>? = null
    var heroImage: ContentfulLocalisedField<AssetLink>? = null
    var heroVideo: ContentfulNullableLocalisedField<ContentfulEntryLink>? = null
    var image: ContentfulLocalisedField<AssetLink>? = null
    var workoutType: ContentfulLocalisedField<ContentfulEntryLink>? = null
    var equipment: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
    var equipmentFilter: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
    var newUntil: ContentfulNullableLocalisedField<Date>? = null
    var workoutLevel: ContentfulLocalisedField<String>? = null
    var description: ContentfulLocalisedField<String>? = null
    var duration: ContentfulLocalisedField<Int>? = null
    var author: ContentfulLocalisedField<ContentfulEntryLink>? = null
    var bodyAreas: ContentfulLocalisedField<List<BodyArea>>? = null
    var warmUp: ContentfulNullableLocalisedField<List<ContentfulAthleteWorkout.ExerciseDetails>>? =
        null
    var details: ContentfulLocalisedField<List<ContentfulAthleteWorkout.ExerciseDetails>>? = null
    var coolDown: ContentfulNullableLocalisedField<List<ContentfulAthleteWorkout.ExerciseDetails>>? =
        null
    var exercises: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
    var workoutFormats: ContentfulLocalisedField<List<ContentfulEntryLink>>? = null
    var workoutEnvironment: ContentfulLocalisedField<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = contentfulLocalisedFieldOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        1 -> heroImage = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("heroImage", "heroImage", reader)
        // No null check: an explicit null leaves heroVideo null, the same as an absent key.
        2 -> heroVideo =
            nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
        3 -> image = contentfulLocalisedFieldOfAssetLinkAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("image", "image", reader)
        4 -> workoutType =
            nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
        5 -> equipment =
            nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
        // The JSON key equipmentFilters fills the singular equipmentFilter property.
        6 -> equipmentFilter =
            nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
        7 -> newUntil = nullableContentfulNullableLocalisedFieldOfDateAdapter.fromJson(reader)
        8 -> workoutLevel = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
        9 -> description = nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
        10 -> duration = nullableContentfulLocalisedFieldOfIntAdapter.fromJson(reader)
        11 -> author =
            nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.fromJson(reader)
        12 -> bodyAreas = nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.fromJson(reader)
        13 -> warmUp =
            nullableContentfulNullableLocalisedFieldOfListOfExerciseDetailsAdapter.fromJson(reader)
        // The JSON key exercises is stored as details; the Util error calls take the property name
        // first and the JSON key second, which is why the two differ here.
        14 -> details =
            contentfulLocalisedFieldOfListOfExerciseDetailsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("details", "exercises", reader)
        15 -> coolDown =
            nullableContentfulNullableLocalisedFieldOfListOfExerciseDetailsAdapter.fromJson(reader)
        // exerciseList fills the exercises property with entry links, not ExerciseDetails, so
        // these two branches must not be swapped when options is edited.
        16 -> exercises =
            contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("exercises", "exerciseList", reader)
        17 -> workoutFormats =
            nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.fromJson(reader)
        18 -> workoutEnvironment =
            nullableContentfulLocalisedFieldOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue drops its
          // whole value, nested content included, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // Construction waits until here because required keys may arrive in any order.
    reader.endObject()
    // Example: for an object with name, heroImage, image and exercises but no exerciseList, this
    // throws missingProperty("exercises", "exerciseList"). Optional properties left unset are
    // passed on as null.
    return ContentfulAthleteWorkout(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        heroImage = heroImage ?: throw Util.missingProperty("heroImage", "heroImage", reader),
        heroVideo = heroVideo,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        workoutType = workoutType,
        equipment = equipment,
        equipmentFilter = equipmentFilter,
        newUntil = newUntil,
        workoutLevel = workoutLevel,
        description = description,
        duration = duration,
        author = author,
        bodyAreas = bodyAreas,
        warmUp = warmUp,
        details = details ?: throw Util.missingProperty("details", "exercises", reader),
        coolDown = coolDown,
        exercises = exercises ?: throw Util.missingProperty("exercises", "exerciseList", reader),
        workoutFormats = workoutFormats,
        workoutEnvironment = workoutEnvironment
    )
  }

  /**
   * Writes every property under its JSON key in the same order as options, including optional ones
   * that are null; whether those null entries show up depends on the writer's serializeNulls
   * setting. A null value is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ContentfulAthleteWorkout?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    contentfulLocalisedFieldOfStringAdapter.toJson(writer, value.name)
    writer.name("heroImage")
    contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.heroImage)
    writer.name("heroVideo")
    nullableContentfulNullableLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer,
        value.heroVideo)
    writer.name("image")
    contentfulLocalisedFieldOfAssetLinkAdapter.toJson(writer, value.image)
    writer.name("workoutType")
    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, value.workoutType)
    writer.name("equipment")
    nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer,
        value.equipment)
    writer.name("equipmentFilters")
    nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer,
        value.equipmentFilter)
    writer.name("newUntilDate")
    nullableContentfulNullableLocalisedFieldOfDateAdapter.toJson(writer, value.newUntil)
    writer.name("workoutLevel")
    nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.workoutLevel)
    writer.name("description")
    nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.description)
    writer.name("duration")
    nullableContentfulLocalisedFieldOfIntAdapter.toJson(writer, value.duration)
    writer.name("author")
    nullableContentfulLocalisedFieldOfContentfulEntryLinkAdapter.toJson(writer, value.author)
    writer.name("bodyArea")
    nullableContentfulLocalisedFieldOfListOfBodyAreaAdapter.toJson(writer, value.bodyAreas)
    writer.name("warmUpExercises")
    nullableContentfulNullableLocalisedFieldOfListOfExerciseDetailsAdapter.toJson(writer,
        value.warmUp)
    // details is written back under exercises, and the exercises property under exerciseList, to
    // match fromJson.
    writer.name("exercises")
    contentfulLocalisedFieldOfListOfExerciseDetailsAdapter.toJson(writer, value.details)
    writer.name("coolDownExercises")
    nullableContentfulNullableLocalisedFieldOfListOfExerciseDetailsAdapter.toJson(writer,
        value.coolDown)
    writer.name("exerciseList")
    contentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer, value.exercises)
    writer.name("workoutFormats")
    nullableContentfulLocalisedFieldOfListOfContentfulEntryLinkAdapter.toJson(writer,
        value.workoutFormats)
    writer.name("environment")
    nullableContentfulLocalisedFieldOfStringAdapter.toJson(writer, value.workoutEnvironment)
    writer.endObject()
  }
}
