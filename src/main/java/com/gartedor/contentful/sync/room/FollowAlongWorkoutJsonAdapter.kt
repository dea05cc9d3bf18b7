/*
 * Converts FollowAlongWorkout values to and from JSON with Moshi. fromJson reads the object's keys
 * once, in any order, matches each against options by index and decodes it with an adapter built
 * in the constructor. Meanwhile a bit mask records which of the five parameters this adapter lets
 * fall back to constructor defaults (workoutType, level, equipment, premium, newUntil) actually
 * appeared. When all five appeared the primary constructor is called directly; otherwise a
 * reflective constructor that takes the mask is looked up, cached in constructorRef and left to
 * fill the defaults. toJson writes every property back under the keys fromJson reads.
 */
package com.gartedor.contentful.sync.room

import android.net.Uri
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.fitness.common.api.fitness.model.WorkoutSummaryItem
import com.gartedor.contentful.sync.room.FollowAlongWorkout.Round
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date
import kotlin.jvm.Volatile
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FollowAlongWorkoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowAlongWorkout>() {
  /**
   * Key order is significant: selectName returns the position in this list and each branch of the
   * when in fromJson is keyed by that position, so inserting or reordering a key shifts every
   * later branch. Several keys differ from the property they fill, such as "version" for
   * formatVersion, "typeName" for legacyTypeName, "equipmentList" for equipment and "image" for
   * imageUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "version",
    "typeName",
    "workoutType",
    "level",
    "name",
    "subtitle",
    "lightContent",
    "summary",
    "legacyEquipment",
    "equipmentList",
    "description",
    "premium",
    "image",
    "featureImage",
    "featureVideo",
    "introVideo",
    "mainVideo",
    "rounds",
    "environment",
    "newUntil",
  )

  /**
   * Shared by the non-null String properties id, name, subtitle and description; a JSON null comes
   * back as null and the caller's ?: turns it into an unexpectedNull error naming both the
   * property and its JSON key.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val formatVersionAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "formatVersion")

  /**
   * Also reads environment; its results are stored without a null check, so typeName and
   * environment may be null or absent.
   */
  private val legacyTypeNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "legacyTypeName")

  private val workoutTypeAdapter: JsonAdapter<WorkoutStyle> =
      moshi.adapter(WorkoutStyle::class.java, emptySet(), "workoutType")

  private val levelAdapter: JsonAdapter<WorkoutLevel> =
      moshi.adapter(WorkoutLevel::class.java, emptySet(), "level")

  /**
   * Reused for premium, since both lightContent and premium are primitive booleans.
   */
  private val lightContentAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "lightContent")

  private val summaryAdapter:
      JsonAdapter<List<WorkoutSummaryItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutSummaryItem::class.java),
      emptySet(), "summary")

  private val legacyEquipmentAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "legacyEquipment")

  private val equipmentAdapter: JsonAdapter<List<Equipment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Equipment::class.java), emptySet(),
      "equipment")

  /**
   * Serves all four required URL properties: image, featureImage, introVideo and mainVideo.
   */
  private val imageUrlAdapter: JsonAdapter<URL> = moshi.adapter(URL::class.java,
      emptySet(), "imageUrl")

  /**
   * The only Uri property, and nullable, so featureVideo is neither null-checked nor required.
   */
  private val featureVideoUrlAdapter: JsonAdapter<Uri?> =
      moshi.adapter(Uri::class.java, emptySet(), "featureVideoUrl")

  private val roundsAdapter:
      JsonAdapter<List<Round>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Round::class.java), emptySet(), "rounds")

  private val newUntilAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "newUntil")

  @Volatile
  private lateinit var constructorRef: Constructor<FollowAlongWorkout>

  /**
   * Required properties throw unexpectedNull when their key holds null and missingProperty when it
   * never appears; nullable properties without defaults stay null when absent. Unknown keys are
   * skipped, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): FollowAlongWorkout {
    var id: String? = null
    var formatVersion: Int? = null
    var legacyTypeName: String? = null
    var workoutType: WorkoutStyle? = null
    var level: WorkoutLevel? = null
    var name: String? = null
    var subtitle: String? = null
    var lightContent: Boolean? = null
    var summary: List<WorkoutSummaryItem>? = null
    var legacyEquipment: List<String>? = null
    var equipment: List<Equipment>? = null
    var description: String? = null
    // Starts as false, not null, because premium fills a primitive boolean slot in the reflective
    // newInstance call, which cannot take null; the mask bit, not this value, decides whether the
    // default is used.
    var premium: Boolean? = false
    var imageUrl: URL? = null
    var featureImageUrl: URL? = null
    var featureVideoUrl: Uri? = null
    var introVideoUrl: URL? = null
    var mainVideoUrl: URL? = null
    var rounds: List<Round>? = null
    var environment: String? = null
    var newUntil: Date? = null
    // A set bit means the parameter was not seen and its default applies; bit n matches
    // constructor parameter n, so -1 starts with every parameter treated as defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> formatVersion = formatVersionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("formatVersion", "version", reader)
        2 -> legacyTypeName = legacyTypeNameAdapter.fromJson(reader)
        3 -> {
          workoutType = workoutTypeAdapter.fromJson(reader)
          // Bit 3 is cleared even when the JSON value is null, so an explicit null for workoutType
          // replaces the default instead of falling back to it.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
              "level", reader)
          // Bit 4 is cleared only after the null check, so a clear bit guarantees level is
          // non-null.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        6 -> subtitle = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        7 -> lightContent = lightContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lightContent", "lightContent", reader)
        8 -> summary = summaryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("summary", "summary", reader)
        9 -> legacyEquipment = legacyEquipmentAdapter.fromJson(reader)
        10 -> {
          equipment = equipmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("equipment", "equipmentList", reader)
          // Bit 10 is equipment's position among the constructor parameters; as with level, it is
          // cleared only for a non-null list.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> description = idAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        12 -> {
          premium = lightContentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("premium", "premium", reader)
          // Bit 12, reached only with a non-null value, which the premium cast in the direct
          // constructor call depends on.
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageUrl", "image", reader)
        14 -> featureImageUrl = imageUrlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("featureImageUrl", "featureImage", reader)
        15 -> featureVideoUrl = featureVideoUrlAdapter.fromJson(reader)
        16 -> introVideoUrl = imageUrlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("introVideoUrl", "introVideo", reader)
        17 -> mainVideoUrl = imageUrlAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mainVideoUrl", "mainVideo", reader)
        18 -> rounds = roundsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rounds", "rounds", reader)
        19 -> environment = legacyTypeNameAdapter.fromJson(reader)
        20 -> {
          newUntil = newUntilAdapter.fromJson(reader)
          // Bit 20; as with workoutType, a JSON null still counts as present and overrides the
          // default.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constant is -1 with bits 3, 4, 10, 12 and 20 cleared, so it matches only when all five
    // defaulted keys were read; JSON lacking only newUntil leaves bit 20 set, giving 0xffffebe7,
    // which skips this branch and goes through the defaults constructor.
    if (mask0 == 0xffefebe7.toInt()) {
      // Here every defaulted bit is clear, so level, equipment and premium are known non-null and
      // the casts below hold; required properties are still checked for absence.
      return FollowAlongWorkout(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        formatVersion = formatVersion ?: throw Util.missingProperty("formatVersion",
            "version", reader),
        legacyTypeName = legacyTypeName,
        workoutType = workoutType,
        level = level as WorkoutLevel,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        lightContent = lightContent ?: throw Util.missingProperty("lightContent",
            "lightContent", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        legacyEquipment = legacyEquipment,
        equipment = equipment as List<Equipment>,
        description = description ?: throw Util.missingProperty("description",
            "description", reader),
        premium = premium as Boolean,
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
        featureImageUrl = featureImageUrl ?: throw Util.missingProperty("featureImageUrl",
            "featureImage", reader),
        featureVideoUrl = featureVideoUrl,
        introVideoUrl = introVideoUrl ?: throw Util.missingProperty("introVideoUrl",
            "introVideo", reader),
        mainVideoUrl = mainVideoUrl ?: throw Util.missingProperty("mainVideoUrl", "mainVideo",
            reader),
        rounds = rounds ?: throw Util.missingProperty("rounds", "rounds", reader),
        environment = environment,
        newUntil = newUntil,
      )
    }
    // Reuses the cached constructor when present; otherwise it is looked up once and stored
    // through also, so later decodes that need defaults skip the reflective lookup.
    val localConstructor: Constructor<FollowAlongWorkout> = if (::constructorRef.isInitialized) {
      constructorRef
    } else {
      // The parameter types must follow the primary constructor's declaration order, then Int and
      // Util.DEFAULT_CONSTRUCTOR_MARKER. Adding or reordering a property changes this lookup.
      FollowAlongWorkout::class.java.getDeclaredConstructor(
        String::class.java,
        Int::class.javaPrimitiveType!!,
        String::class.java,
        WorkoutStyle::class.java,
        WorkoutLevel::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType!!,
        List::class.java,
        List::class.java,
        List::class.java,
        String::class.java,
        Boolean::class.javaPrimitiveType!!,
        URL::class.java,
        URL::class.java,
        Uri::class.java,
        URL::class.java,
        URL::class.java,
        List::class.java,
        String::class.java,
        Date::class.java,
        Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { constructorRef = it }
    }
    // Parameters whose mask bit is still set get null here, or false for premium, and the
    // constructor replaces them with their defaults. The trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot.
    return localConstructor.newInstance(
      id ?: throw Util.missingProperty("id", "id", reader),
      formatVersion ?: throw Util.missingProperty("formatVersion", "version", reader),
      legacyTypeName,
      workoutType,
      level,
      name ?: throw Util.missingProperty("name", "name", reader),
      subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
      lightContent ?: throw Util.missingProperty("lightContent", "lightContent", reader),
      summary ?: throw Util.missingProperty("summary", "summary", reader),
      legacyEquipment,
      equipment,
      description ?: throw Util.missingProperty("description", "description", reader),
      premium,
      imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
      featureImageUrl ?: throw Util.missingProperty("featureImageUrl", "featureImage", reader),
      featureVideoUrl,
      introVideoUrl ?: throw Util.missingProperty("introVideoUrl", "introVideo", reader),
      mainVideoUrl ?: throw Util.missingProperty("mainVideoUrl", "mainVideo", reader),
      rounds ?: throw Util.missingProperty("rounds", "rounds", reader),
      environment,
      newUntil,
      mask0,
      null,
    )
  }

  /**
   * Writes all 21 properties in options order under the same JSON keys, so fromJson recognises
   * every name this produces; nullable values go through the same adapters, leaving how a null
   * appears to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: FollowAlongWorkout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("version")
    formatVersionAdapter.toJson(writer, value_.formatVersion)
    writer.name("typeName")
    legacyTypeNameAdapter.toJson(writer, value_.legacyTypeName)
    writer.name("workoutType")
    workoutTypeAdapter.toJson(writer, value_.workoutType)
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("subtitle")
    idAdapter.toJson(writer, value_.subtitle)
    writer.name("lightContent")
    lightContentAdapter.toJson(writer, value_.lightContent)
    writer.name("summary")
    summaryAdapter.toJson(writer, value_.summary)
    writer.name("legacyEquipment")
    legacyEquipmentAdapter.toJson(writer, value_.legacyEquipment)
    writer.name("equipmentList")
    equipmentAdapter.toJson(writer, value_.equipment)
    writer.name("description")
    idAdapter.toJson(writer, value_.description)
    writer.name("premium")
    lightContentAdapter.toJson(writer, value_.premium)
    writer.name("image")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("featureImage")
    imageUrlAdapter.toJson(writer, value_.featureImageUrl)
    writer.name("featureVideo")
    featureVideoUrlAdapter.toJson(writer, value_.featureVideoUrl)
    writer.name("introVideo")
    imageUrlAdapter.toJson(writer, value_.introVideoUrl)
    writer.name("mainVideo")
    imageUrlAdapter.toJson(writer, value_.mainVideoUrl)
    writer.name("rounds")
    roundsAdapter.toJson(writer, value_.rounds)
    writer.name("environment")
    legacyTypeNameAdapter.toJson(writer, value_.environment)
    writer.name("newUntil")
    newUntilAdapter.toJson(writer, value_.newUntil)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DrataVioWorkout)"
}
