/*
 * Converts between JSON and the three Workout kinds, choosing the payload adapter by a "type"
 * field that shares one flat object with the payload fields. Reading first decodes the meta fields
 * from a peeked copy, then reads the same object again with the matching adapter; writing emits
 * the payload fields and then the meta fields into a single object.
 */
package app.json

import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import com.gartedor.fitness.common.api.fitness.model.StoreTrainingPlanDay
import com.gartedor.fitness.common.model.Workout
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import json2.MoshiFactory

class WorkoutAdapter : JsonAdapter<Workout>() {
  /**
   * Each lazy adapter builds its own Moshi instance on first use.
   */
  private val trainingDayAdapter by lazy { MoshiFactory.createMoshi().adapter(StoreTrainingPlanDay::class.java) }
  private val followAlongAdapter by lazy { MoshiFactory.createMoshi().adapter(FollowAlongWorkout::class.java) }
  private val communityAdapter by lazy { MoshiFactory.createMoshi().adapter(CommunityWorkout::class.java) }

  private val metaAdapter by lazy { WorkoutAdapter_MetaJsonAdapter(MoshiFactory.createMoshi()) } // type, typeName and premium


  override fun fromJson(reader: JsonReader): Workout? {
    // read the meta fields from a peeked copy, then the payload with the matching adapter
    return metaAdapter.fromJson(reader.peekJson())?.run {
      // An unknown type yields null, and skipValue consumes the object so the reader stays
      // positioned after it.
      when (type) {
        "catalogue/training-day" -> trainingDayAdapter.fromJson(reader)
          ?.let { Workout.Athlete(workout = it, typeName = typeName, isPremium = premium) }

        "catalogue/community" -> communityAdapter.fromJson(reader)?.let { Workout.Community(it) }

        "catalogue/faw" -> followAlongAdapter.fromJson(reader)?.let { Workout.FollowAlong(it) }

        else -> null.also { reader.skipValue() }
      }
    }
  }


  override fun toJson(writer: JsonWriter, value: Workout?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // flatten the nested adapters' output into this object
    val nestingStateCache = writer.beginFlatten()

    // An unmatched subtype writes no payload and an empty type string.
    val type: String = when (value) {
      is Workout.Athlete -> {
        "catalogue/training-day"
          .also { trainingDayAdapter.toJson(writer, value.workout) }
      }

      is Workout.Community -> {
        "catalogue/community"
          .also { communityAdapter.toJson(writer, value.workout) }
      }

      is Workout.FollowAlong -> {
        "catalogue/faw"
          .also { followAlongAdapter.toJson(writer, value.workout) }
      }

      else -> ""
    }

    // Meta is written after the payload, inside the same flattened object; a null typeName is
    // written as an empty string.
    metaAdapter.toJson(writer, Meta(type, value.typeName.orEmpty(), value.premium))
    // endFlatten restores the nesting state saved by beginFlatten before the outer object is
    // closed.
    writer.endFlatten(nestingStateCache)
    writer.endObject()
  }



  /**
   * Moshi codegen generates WorkoutAdapter_MetaJsonAdapter for this class, which metaAdapter uses.
   */
  @JsonClass(generateAdapter = true)
  data class Meta(
      @field:Json(name = "type")
      val type: String,
      @field:Json(name = "typeName")
      val typeName: String?,
      @field:Json(name = "premium")
      val premium: Boolean
  )
}
