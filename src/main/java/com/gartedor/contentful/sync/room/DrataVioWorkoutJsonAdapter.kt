package com.gartedor.contentful.sync.room

import android.net.Uri
import com.gartedor.contentful.sync.Equipment
import com.gartedor.contentful.sync.WorkoutStyle
import com.gartedor.contentful.sync.WorkoutSummaryItem
import com.gartedor.contentful.sync.room.DrataVioWorkout.Round
import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import java.lang.reflect.Constructor
import java.net.URL
import java.util.Date
import kotlin.jvm.Volatile
import ok.B_2
import ok.k_2
import ok.p_2
import ok.u_2
import ok.y_2
import qk.c_2

/**
 * Reads and writes DrataVioWorkout by JSON key. Several keys differ from the property names:
 * version is formatVersion, typeName is legacyTypeName, equipmentList is equipment, and image is
 * imageUrl.
 */
public class DrataVioWorkoutJsonAdapter(
  moshi: y_2,
) : k_2<DrataVioWorkout>() {
  /**
   * Each key's position is the index matched in fromJson's when. Reordering or inserting keys must
   * be matched in those branches.
   */
  private val options: p_2.a_2 = p_2.a_2.a(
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
   * Shared by every required String property: id, name, subtitle and description.
   */
  private val idAdapter: k_2<String> = moshi.b(String::class.java,
      emptySet(), "id")

  private val formatVersionAdapter: k_2<Int> =
      moshi.b(Int::class.javaPrimitiveType!!, emptySet(), "formatVersion")

  /**
   * Also used for environment. Its result is never null-checked, so both fields accept a JSON null
   * or a missing key.
   */
  private val legacyTypeNameAdapter: k_2<String> =
      moshi.b(String::class.java, emptySet(), "legacyTypeName")

  private val workoutTypeAdapter: k_2<WorkoutStyle> =
      moshi.b(WorkoutStyle::class.java, emptySet(), "workoutType")

  private val levelAdapter: k_2<WorkoutLevel> =
      moshi.b(WorkoutLevel::class.java, emptySet(), "level")

  /**
   * Also used for premium.
   */
  private val lightContentAdapter: k_2<Boolean> =
      moshi.b(Boolean::class.javaPrimitiveType!!, emptySet(), "lightContent")

  private val summaryAdapter:
      k_2<List<WorkoutSummaryItem>> = moshi.b(B_2.d(List::class.java, WorkoutSummaryItem::class.java),
      emptySet(), "summary")

  private val legacyEquipmentAdapter: k_2<List<String>?> =
      moshi.b(B_2.d(List::class.java, String::class.java), emptySet(),
      "legacyEquipment")

  private val equipmentAdapter: k_2<List<Equipment>> =
      moshi.b(B_2.d(List::class.java, Equipment::class.java), emptySet(),
      "equipment")

  /**
   * Shared by image, featureImage, introVideo and mainVideo. Each call site rejects a null result.
   */
  private val imageUrlAdapter: k_2<URL> = moshi.b(URL::class.java,
      emptySet(), "imageUrl")

  private val featureVideoUrlAdapter: k_2<Uri?> =
      moshi.b(Uri::class.java, emptySet(), "featureVideoUrl")

  private val roundsAdapter:
      k_2<List<Round>> = moshi.b(B_2.d(List::class.java,
      Round::class.java), emptySet(), "rounds")

  private val newUntilAdapter: k_2<Date?> = moshi.b(Date::class.java,
      emptySet(), "newUntil")

  /**
   * Looked up once through reflection and then reused. Two threads may both look it up on first
   * use; each stores the same constructor.
   */
  @Volatile
  private lateinit var constructorRef: Constructor<DrataVioWorkout>

  override fun fromJson(reader: p_2): DrataVioWorkout {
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
    // Starts as false rather than null. This keeps the `as Boolean` cast and the primitive
    // constructor argument from seeing null when "premium" is absent; the mask bit still selects
    // the declared default.
    var premium: Boolean? = false
    var imageUrl: URL? = null
    var featureImageUrl: URL? = null
    var featureVideoUrl: Uri? = null
    var introVideoUrl: URL? = null
    var mainVideoUrl: URL? = null
    var rounds: List<Round>? = null
    var environment: String? = null
    var newUntil: Date? = null
    // One bit per constructor parameter, all set at the start. A set bit makes the synthetic
    // constructor use that parameter's default. Reading a defaulted key clears its bit: 3
    // workoutType, 4 level, 10 equipment, 12 premium, 20 newUntil.
    var mask0 = -1
    reader.g()
    while (reader.m()) {
      // c_2.j is thrown when a required key is present but null. c_2.e is thrown after the loop
      // when the key never appeared.
      when (reader.Y(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw c_2.j("id", "id",
            reader)
        1 -> formatVersion = formatVersionAdapter.fromJson(reader) ?: throw
            c_2.j("formatVersion", "version", reader)
        2 -> legacyTypeName = legacyTypeNameAdapter.fromJson(reader)
        3 -> {
          workoutType = workoutTypeAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null
          // overrides the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          level = levelAdapter.fromJson(reader) ?: throw c_2.j("level",
              "level", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> name = idAdapter.fromJson(reader) ?: throw c_2.j("name", "name",
            reader)
        6 -> subtitle = idAdapter.fromJson(reader) ?: throw c_2.j("subtitle",
            "subtitle", reader)
        7 -> lightContent = lightContentAdapter.fromJson(reader) ?: throw
            c_2.j("lightContent", "lightContent", reader)
        8 -> summary = summaryAdapter.fromJson(reader) ?: throw
            c_2.j("summary", "summary", reader)
        9 -> legacyEquipment = legacyEquipmentAdapter.fromJson(reader)
        10 -> {
          equipment = equipmentAdapter.fromJson(reader) ?: throw
              c_2.j("equipment", "equipmentList", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> description = idAdapter.fromJson(reader) ?: throw
            c_2.j("description", "description", reader)
        12 -> {
          premium = lightContentAdapter.fromJson(reader) ?: throw
              c_2.j("premium", "premium", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw
            c_2.j("imageUrl", "image", reader)
        14 -> featureImageUrl = imageUrlAdapter.fromJson(reader) ?: throw
            c_2.j("featureImageUrl", "featureImage", reader)
        15 -> featureVideoUrl = featureVideoUrlAdapter.fromJson(reader)
        16 -> introVideoUrl = imageUrlAdapter.fromJson(reader) ?: throw
            c_2.j("introVideoUrl", "introVideo", reader)
        17 -> mainVideoUrl = imageUrlAdapter.fromJson(reader) ?: throw
            c_2.j("mainVideoUrl", "mainVideo", reader)
        18 -> rounds = roundsAdapter.fromJson(reader) ?: throw
            c_2.j("rounds", "rounds", reader)
        19 -> environment = legacyTypeNameAdapter.fromJson(reader)
        20 -> {
          newUntil = newUntilAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.b0()
          reader.c0()
        }
      }
    }
    reader.j()
    // 0xffefebe7 is -1 with bits 3, 4, 10, 12 and 20 cleared (0x101418). This means all five
    // defaulted keys were present, so the primary constructor is called directly and the casts of
    // level, equipment and premium hold.
    if (mask0 == 0xffefebe7.toInt()) {
      return DrataVioWorkout(
        id = id ?: throw c_2.e("id", "id", reader),
        formatVersion = formatVersion ?: throw c_2.e("formatVersion",
            "version", reader),
        legacyTypeName = legacyTypeName,
        workoutType = workoutType,
        level = level as WorkoutLevel,
        name = name ?: throw c_2.e("name", "name", reader),
        subtitle = subtitle ?: throw c_2.e("subtitle", "subtitle", reader),
        lightContent = lightContent ?: throw c_2.e("lightContent",
            "lightContent", reader),
        summary = summary ?: throw c_2.e("summary", "summary", reader),
        legacyEquipment = legacyEquipment,
        equipment = equipment as List<Equipment>,
        description = description ?: throw c_2.e("description",
            "description", reader),
        premium = premium as Boolean,
        imageUrl = imageUrl ?: throw c_2.e("imageUrl", "image", reader),
        featureImageUrl = featureImageUrl ?: throw c_2.e("featureImageUrl",
            "featureImage", reader),
        featureVideoUrl = featureVideoUrl,
        introVideoUrl = introVideoUrl ?: throw c_2.e("introVideoUrl",
            "introVideo", reader),
        mainVideoUrl = mainVideoUrl ?: throw c_2.e("mainVideoUrl", "mainVideo",
            reader),
        rounds = rounds ?: throw c_2.e("rounds", "rounds", reader),
        environment = environment,
        newUntil = newUntil,
      )
    }
    // Reached when at least one default applies, so the constructor that takes the bit mask is
    // needed.
    val localConstructor: Constructor<DrataVioWorkout> = if (::constructorRef.isInitialized) {
      constructorRef
    } else {
      // The parameter types must follow the primary constructor's declaration order, then Int and
      // c_2.c. Adding or reordering a property changes this lookup.
      DrataVioWorkout::class.java.getDeclaredConstructor(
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
        c_2.c,
      ).also { constructorRef = it }
    }
    // Parameters whose mask bit is still set get null here, or false for premium, and the
    // constructor replaces them with their defaults. The trailing null fills the c_2.c slot.
    return localConstructor.newInstance(
      id ?: throw c_2.e("id", "id", reader),
      formatVersion ?: throw c_2.e("formatVersion", "version", reader),
      legacyTypeName,
      workoutType,
      level,
      name ?: throw c_2.e("name", "name", reader),
      subtitle ?: throw c_2.e("subtitle", "subtitle", reader),
      lightContent ?: throw c_2.e("lightContent", "lightContent", reader),
      summary ?: throw c_2.e("summary", "summary", reader),
      legacyEquipment,
      equipment,
      description ?: throw c_2.e("description", "description", reader),
      premium,
      imageUrl ?: throw c_2.e("imageUrl", "image", reader),
      featureImageUrl ?: throw c_2.e("featureImageUrl", "featureImage", reader),
      featureVideoUrl,
      introVideoUrl ?: throw c_2.e("introVideoUrl", "introVideo", reader),
      mainVideoUrl ?: throw c_2.e("mainVideoUrl", "mainVideo", reader),
      rounds ?: throw c_2.e("rounds", "rounds", reader),
      environment,
      newUntil,
      mask0,
      null,
    )
  }

  /**
   * Writes the same key names in the same order as options, so the output reads back through
   * fromJson.
   */
  override fun toJson(writer: u_2, value_: DrataVioWorkout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.n("id")
    idAdapter.toJson(writer, value_.id)
    writer.n("version")
    formatVersionAdapter.toJson(writer, value_.formatVersion)
    writer.n("typeName")
    legacyTypeNameAdapter.toJson(writer, value_.legacyTypeName)
    writer.n("workoutType")
    workoutTypeAdapter.toJson(writer, value_.workoutType)
    writer.n("level")
    levelAdapter.toJson(writer, value_.level)
    writer.n("name")
    idAdapter.toJson(writer, value_.name)
    writer.n("subtitle")
    idAdapter.toJson(writer, value_.subtitle)
    writer.n("lightContent")
    lightContentAdapter.toJson(writer, value_.lightContent)
    writer.n("summary")
    summaryAdapter.toJson(writer, value_.summary)
    writer.n("legacyEquipment")
    legacyEquipmentAdapter.toJson(writer, value_.legacyEquipment)
    writer.n("equipmentList")
    equipmentAdapter.toJson(writer, value_.equipment)
    writer.n("description")
    idAdapter.toJson(writer, value_.description)
    writer.n("premium")
    lightContentAdapter.toJson(writer, value_.premium)
    writer.n("image")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.n("featureImage")
    imageUrlAdapter.toJson(writer, value_.featureImageUrl)
    writer.n("featureVideo")
    featureVideoUrlAdapter.toJson(writer, value_.featureVideoUrl)
    writer.n("introVideo")
    imageUrlAdapter.toJson(writer, value_.introVideoUrl)
    writer.n("mainVideo")
    imageUrlAdapter.toJson(writer, value_.mainVideoUrl)
    writer.n("rounds")
    roundsAdapter.toJson(writer, value_.rounds)
    writer.n("environment")
    legacyTypeNameAdapter.toJson(writer, value_.environment)
    writer.n("newUntil")
    newUntilAdapter.toJson(writer, value_.newUntil)
    writer.k()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DrataVioWorkout)"
}
